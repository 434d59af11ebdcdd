/*
 * Final TaskWrapper that passes a task and a code straight to its parent.
 */
package pending;

import callbacks.TaskWrapper;

public final class PendingRunnable extends TaskWrapper {
    public PendingRunnable(Runnable task, int code) {
        super(task, code);
    }
}
