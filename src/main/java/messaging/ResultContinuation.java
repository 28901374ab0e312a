/*
 * Shared stateless instance whose unwrapTaskResult hands back the task object it receives,
 * unchanged.
 */
package messaging;

import tasks.PendingTask;
import tasks.TaskContinuation;

/**
 * Passes the reply's outcome on.
 */
public final class ResultContinuation implements TaskContinuation {

    public static final ResultContinuation INSTANCE = new ResultContinuation();

    @Override
    public Object unwrapTaskResult(PendingTask task) {
        return task;
    }
}
