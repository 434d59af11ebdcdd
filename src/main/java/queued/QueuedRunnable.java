/*
 * Final TaskWrapper that passes a task and a code straight to its parent.
 */
package queued;

import callbacks.TaskWrapper;

public final class QueuedRunnable extends TaskWrapper {
    public QueuedRunnable(Runnable task, int code) {
        super(task, code);
    }
}
