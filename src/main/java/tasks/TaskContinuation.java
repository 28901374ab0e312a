/*
 * Maps a completed PendingTask to a plain value or to a further PendingTask.
 */
package tasks;

public interface TaskContinuation {
    Object unwrapTaskResult(PendingTask task);
}
