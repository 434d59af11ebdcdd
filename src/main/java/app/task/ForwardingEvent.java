/*
 * Holds a reference to one EventForwarder in a public, mutable field.
 */
package app.task;

public class ForwardingEvent {
    public EventForwarder forwarder;
}
