/*
 * OverlayService backed by a remote IBinder, with one-way sending through BinderProxy.
 */
package app.task;

import android.os.IBinder;

public class OverlayServiceProxy extends BinderProxy implements OverlayService {
    public OverlayServiceProxy(IBinder remote) {
        super(remote);
    }
}
