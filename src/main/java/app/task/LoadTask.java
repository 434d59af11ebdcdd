/*
 * State for one ad load: its loader, scheduler and executor, plus the result or failure that
 * TaskCallback writes.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class LoadTask {
    public AdLoader loader;
    public ScheduledExecutorService scheduler;
    public Executor executor;
    public Object result;
    public Throwable failure;
}
