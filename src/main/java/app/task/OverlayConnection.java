/*
 * Keeps a proxy over the bound service's binder while connected. service is null before the first
 * connection and after a disconnect, so callers must check it.
 */
package app.task;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class OverlayConnection implements ServiceConnection {
    public OverlayService service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = new OverlayServiceProxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
