/*
 * Lets work posted from inside running work wait until that work returns, instead of running
 * nested.
 */
package jobs;

import java.util.ArrayDeque;

/** Runs work in order on the posting thread; work posted while it drains waits its turn. */
public class TaskQueue {
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    boolean draining;

    public synchronized void post(Runnable work) {
        queue.add(work);
        // Running work re-enters the lock on the same thread and only queues. For example, if A
        // posts B, B runs after A returns.
        if (draining) {
            return;
        }
        draining = true;
        try {
            for (Runnable next; (next = queue.poll()) != null; ) {
                next.run();
            }
        } finally {
            // Cleared even if work throws. Whatever is still queued then waits for the next post.
            draining = false;
        }
    }
}
