/*
 * Logs an error and its stack trace under the tag "OverlayClient", with the message built by
 * String.format.
 */
package app.task;

import android.util.Log;

public class OverlayLogger {
    public void error(Throwable e, String format, Object... args) {
        Log.e("OverlayClient", String.format(format, args), e);
    }
}
