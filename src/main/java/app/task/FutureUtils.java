/*
 * Wraps a ListenableTask in a new one that fails with TimeoutException if the input runs too long.
 */
package app.task;

import futures.ListenableTask;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureUtils {
    // Takes the input's outcome once it is done, unless the timer fails it first.
    public static ListenableTask withTimeout(ListenableTask input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        // Running out calls input.get(). out then copies input's value, or wraps input's failure
        // in a second ExecutionException.
        ListenableTask out = new ListenableTask(input::get);
        // If the timer fires first, out fails with TimeoutException. The later out.run() then does
        // nothing, because a FutureTask completes only once.
        Future<?> timer = scheduler.schedule(() -> out.setException(new TimeoutException()), timeout, unit);
        input.addListener(() -> {
            timer.cancel(false);
            out.run();
        }, Runnable::run);
        return out;
    }
}
