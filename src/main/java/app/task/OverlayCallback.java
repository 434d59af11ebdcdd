/*
 * Binder that takes every incoming transaction, reads one Bundle from its data, and passes the
 * code and the bundle to the listener. It returns true for every code.
 */
package app.task;

import android.os.Binder;
import android.os.Parcel;

/** Tells the listener what the overlay service answers. */
public class OverlayCallback extends Binder {
    public final OverlayListener listener;

    public OverlayCallback(OverlayClient client, OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        listener.onAnswer(code, data.readBundle());
        return true;
    }
}
