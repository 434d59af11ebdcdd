/*
 * Tracks the queued periods and the playing, reading and current ones. It finds which queued
 * period the player is in and maps each queued period to the timeline that holds its uid.
 */
package app.task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeriodQueueTracker {
    public MediaList queue;
    public PeriodId playingPeriod, readingPeriod, currentPeriod;
    public TimelinePeriod period = new TimelinePeriod();
    // Queued periods of the current timeline.
    public final Map<PeriodId, List<Object>> timelines = new HashMap<>();

    // The queued period the player is in, else the playing one.
    public static PeriodId findCurrentPeriod(Player player, MediaList queue, PeriodId playing, TimelinePeriod period) {
        List<Object> timeline = player.currentTimeline();
        // For example, timeline [a, b] with windowIndex 1 gives uid b, and the first queued id
        // whose uid is b is returned. With windowIndex 2 the index is out of range, so playing is
        // returned. The given period object is overwritten as scratch space.
        if (player.windowIndex < timeline.size()) {
            period.uid = timeline.get(player.windowIndex);
            for (Object id : queue) {
                if (((PeriodId) id).uid.equals(period.uid)) {
                    return (PeriodId) id;
                }
            }
        }
        return playing;
    }

    public void updateTimelines(List<Object> timeline) {
        // The map is rebuilt from nothing each time. Every matching id maps to the same timeline
        // list, not to a copy of it.
        timelines.clear();
        for (Object id : queue) {
            if (timeline.contains(((PeriodId) id).uid)) {
                timelines.put((PeriodId) id, timeline);
            }
        }
    }
}
