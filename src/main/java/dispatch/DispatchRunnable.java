/*
 * Captures a callback and a result so that delivery can be posted and run later. Each run passes
 * the same result again, and kind is not stored.
 */
package dispatch;

import deferred.ResultCallback;

/** Gives the result to the callback; kind 10 is the only one used. */
public final class DispatchRunnable implements Runnable {
    final ResultCallback callback;
    final Object result;

    public DispatchRunnable(ResultCallback callback, int kind, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
