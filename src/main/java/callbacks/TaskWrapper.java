/*
 * Runs a task on the current thread while recording it in a per-thread slot, so wrappers made
 * during that run can detect themselves.
 */
package callbacks;

/**
 * Runs its task with a code. A wrapper the task makes of itself while a wrapper runs it is an
 * echo and runs nothing, so a task that posts itself is run once, not forever.
 */
public class TaskWrapper implements Runnable {
    /**
     * Per thread, the task a wrapper is running right now, or null when none is.
     */
    static final ThreadLocal<Runnable> RUNNING = new ThreadLocal<>();
    public final Runnable task;
    public final int code;
    final boolean echo;

    public TaskWrapper(Runnable task, int code) {
        this.task = task;
        this.code = code;
        // For example, wrapper A runs task T, and inside T a new ReplyRunnable(T, c) sees RUNNING
        // equal to T, so it is an echo. The same wrapper made on another thread is not an echo.
        echo = RUNNING.get() == task;
    }

    @Override
    public void run() {
        if (echo) {
            return;
        }
        Runnable outer = RUNNING.get();
        RUNNING.set(task);
        try {
            task.run();
        } finally {
            // Restores the outer task even if the task throws, so nested wrappers unwind
            // correctly.
            RUNNING.set(outer);
        }
    }
}
