/*
 * Holds a single, mutable AnalyticsCollector reference and has no behaviour.
 */
package app.task;

public class EventForwarder {
    public AnalyticsCollector listener;
}
