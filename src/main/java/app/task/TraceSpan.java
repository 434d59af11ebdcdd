/*
 * Builds a span as a Bundle. Source and kind are set at construction, begin adds a start time from
 * elapsedRealtime, and setDetail adds optional detail. build returns a copy, so later changes
 * leave bundles already submitted as they were.
 */
package app.task;

import android.os.Bundle;
import android.os.SystemClock;

public class TraceSpan {
    public final Bundle data = new Bundle();

    public TraceSpan(String source, int kind) {
        data.putString("source", source);
        data.putInt("kind", kind);
    }

    public void begin() {
        data.putLong("startMs", SystemClock.elapsedRealtime());
    }

    public void setDetail(String detail) {
        data.putString("detail", detail);
    }

    public Bundle build() {
        return new Bundle(data);
    }
}
