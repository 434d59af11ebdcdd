/*
 * Hands a task's outcome to a TaskCallback. The value goes to onSuccess, and any exception from
 * get() goes to onFailure.
 */
package app.task;

import futures.ListenableTask;
import java.util.concurrent.ExecutionException;

public class ListenerRunnable implements Runnable {
    public final ListenableTask future;
    public final TaskCallback callback;

    public ListenerRunnable(ListenableTask future, int kind, TaskCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onSuccess(future.get());
        } catch (Exception e) {
            Throwable cause = e;
            // Peels off nested ExecutionExceptions. For example, a failure X passed through
            // FutureUtils.withTimeout arrives wrapped twice and comes out as X.
            while (cause instanceof ExecutionException) {
                cause = cause.getCause();
            }
            callback.onFailure(cause);
        }
    }
}
