/*
 * Only holds an AnalyticsCollector, in a public field that callers set.
 */
package app.task;

public class EventRelay {
    public AnalyticsCollector listener;
}
