/*
 * Fans events out to every registered Listener, in list order, each with an EventTime.
 * currentEventTime combines the player's window index with the queue tracker's current period, so
 * player must be set first. onMediaData instead uses the window and period it is given and tags
 * the data with type 1004.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector implements MediaEventListener {
    public Player player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final List<Listener> listeners = new ArrayList<>();

    public EventTime currentEventTime() {
        return new EventTime(player.windowIndex, queueTracker.currentPeriod);
    }

    public void sendEvent(EventTime time, int type, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(time, type, event);
        }
    }

    @Override
    public void onMediaData(int windowIndex, PeriodId periodId, LoadData data) {
        sendEvent(new EventTime(windowIndex, periodId), 1004, data);
    }

    public interface Listener {
        void onEvent(EventTime time, int type, Object event);
    }
}
