/*
 * Writes a load's outcome into its LoadTask: a value goes into result, and a Throwable goes into
 * failure.
 */
package app.task;

public class TaskCallback {
    public final LoadTask task;

    public TaskCallback(LoadTask task, int kind) {
        this.task = task;
    }

    public void onSuccess(Object result) {
        task.result = result;
    }

    public void onFailure(Throwable failure) {
        task.failure = failure;
    }
}
