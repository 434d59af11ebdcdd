/*
 * Writes a bundle into the target under the key "options" plus kind. For example, kind 2 gives the
 * key "options2".
 */
package app.task;

import android.os.Bundle;

public class BundleWriter {
    public final Bundle bundle;
    public final int kind;

    public BundleWriter(Bundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }

    public void write(Bundle value) {
        bundle.putBundle("options" + kind, value);
    }
}
