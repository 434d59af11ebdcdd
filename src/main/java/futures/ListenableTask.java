/*
 * Adds listeners to FutureTask. Listeners added before completion wait in a list, and those added
 * after run at once.
 */
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** A future that, once done, runs each listener on its executor. */
public class ListenableTask extends FutureTask<Object> {
    private final List<Runnable> pending = new ArrayList<>();

    public ListenableTask(Callable<Object> work) {
        super(work);
    }

    /**
     * Synchronized with done(), and isDone is already true before done() runs, so each listener
     * runs exactly once: either here or from done().
     */
    public synchronized void addListener(Runnable listener, Executor executor) {
        if (isDone()) {
            executor.execute(listener);
        } else {
            pending.add(() -> executor.execute(listener));
        }
    }

    /**
     * Public here, where FutureTask's version is protected, so classes such as FutureUtils can
     * fail the task.
     */
    @Override
    public void setException(Throwable failure) {
        super.setException(failure);
    }

    @Override
    protected synchronized void done() {
        pending.forEach(Runnable::run);
        pending.clear();
    }
}
