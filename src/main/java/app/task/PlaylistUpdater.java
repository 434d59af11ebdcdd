/*
 * Holds one AnalyticsCollector reference in a public, mutable field.
 */
package app.task;

public class PlaylistUpdater {
    public AnalyticsCollector collector;
}
