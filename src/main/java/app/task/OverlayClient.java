/*
 * Holds the target package name, one shared logger and the service connection. putIfPresent writes
 * a bundle through the writer only when the bundle is non-null.
 */
package app.task;

import android.os.Bundle;

public class OverlayClient {
    public static final OverlayLogger logger = new OverlayLogger();
    public String packageName;
    public final OverlayConnection connection = new OverlayConnection();

    public static void putIfPresent(Bundle value, BundleWriter writer) {
        if (value != null) {
            writer.write(value);
        }
    }
}
