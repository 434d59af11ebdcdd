/*
 * A single worker thread runs posted work one task at a time, in post order. This class never
 * shuts the executor down.
 */
package events;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work in order on its own thread. */
public class EventQueue {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable work) {
        executor.execute(work);
    }
}
