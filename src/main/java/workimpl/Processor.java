/*
 * Records started work in a concurrent map keyed by token; starting the same token again replaces
 * its extras.
 */
package workimpl;

import java.util.concurrent.ConcurrentHashMap;

import workcore.RuntimeExtras;

/** Keeps the started work by token, with its extras. */
public final class Processor {
    public final ConcurrentHashMap<StartStopToken, RuntimeExtras> started = new ConcurrentHashMap<>();

    public void startWork(StartStopToken token, RuntimeExtras extras) {
        started.put(token, extras);
    }
}
