/*
 * Receives media data for a window index and period id.
 */
package app.task;

public interface MediaEventListener {
    void onMediaData(int windowIndex, PeriodId periodId, LoadData data);
}
