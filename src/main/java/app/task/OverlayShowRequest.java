package app.task;

import android.os.Bundle;
import android.os.IBinder;

public class OverlayShowRequest extends ShowRequest {
    public IBinder windowToken;
    public Bundle styleOptions, contentOptions;
    public int gravity, windowWidthPx;
    public float verticalMargin;
}
