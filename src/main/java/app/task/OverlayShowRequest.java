/*
 * Fields for a show request: window token, two option bundles, gravity, width and vertical margin.
 */
package app.task;

import android.os.Bundle;
import android.os.IBinder;

public class OverlayShowRequest {
    public IBinder windowToken;
    public Bundle styleOptions, contentOptions;
    public int gravity, windowWidthPx;
    public float verticalMargin;
}
