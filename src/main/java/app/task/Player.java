/*
 * Holds the window index and the timeline's period uids. currentTimeline returns that list itself,
 * which is empty and immutable by default.
 */
package app.task;

import java.util.List;

public class Player {
    public AnalyticsCollector analyticsCollector;
    // The period uids of the current timeline, one per window.
    public List<Object> timeline = List.of();
    public int windowIndex;

    public List<Object> currentTimeline() {
        return timeline;
    }
}
