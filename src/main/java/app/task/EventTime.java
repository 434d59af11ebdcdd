/*
 * Immutable pair of window index and period id, which AnalyticsCollector attaches to events.
 */
package app.task;

public class EventTime {
    public final int windowIndex;
    public final PeriodId periodId;

    public EventTime(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
