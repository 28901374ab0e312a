package tasks;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/**
 * The outcome of work: a result or an exception.
 */
public final class PendingTask {

    private final CompletableFuture<Object> outcome;

    /**
     * A task that is already complete. When both are given, the exception wins. A null result with
     * a null exception counts as a success.
     */
    public PendingTask(Object result, Exception exception) {
        this(new CompletableFuture<>());
        if (exception != null) {
            outcome.completeExceptionally(exception);
        } else {
            outcome.complete(result);
        }
    }

    private PendingTask(CompletableFuture<Object> outcome) {
        this.outcome = outcome;
    }

    public boolean isSuccessful() {
        // False while the task is still pending, as well as after a failure.
        return outcome.isDone() && !outcome.isCompletedExceptionally();
    }

    /**
     * The result; throws a CompletionException holding the cause when the work failed.
     */
    public Object getResult() {
        // Gives null while the task is not yet complete.
        return outcome.getNow(null);
    }

    /**
     * Runs the continuation on the executor once this task is complete; the task returned has the outcome of the task that
     * the continuation gives back, or its value as the result.
     */
    public PendingTask continueWithTask(Executor executor, TaskContinuation continuation) {
        CompletableFuture<Object> next = new CompletableFuture<>();
        // The continuation runs whether this task succeeded or failed, and reads the outcome
        // itself through this task.
        outcome.whenComplete((ignoredResult, ignoredError) -> executor.execute(() -> {
            try {
                Object value = continuation.unwrapTaskResult(this);
                // A returned task is chained, so next takes its outcome instead of holding the
                // task as a result.
                if (value instanceof PendingTask) {
                    ((PendingTask) value).outcome.whenComplete((result, error) -> {
                        if (error != null) {
                            next.completeExceptionally(error);
                        } else {
                            next.complete(result);
                        }
                    });
                } else {
                    next.complete(value);
                }
            } catch (RuntimeException e) {
                next.completeExceptionally(e);
            }
        }));
        return new PendingTask(next);
    }
}
