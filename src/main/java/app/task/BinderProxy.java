/*
 * Base for proxies over a remote IBinder. It hands out pooled parcels and sends them as one-way
 * transactions, which return without waiting for the remote side. The parcel is recycled after
 * sending, so callers must not touch it again.
 */
package app.task;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxy {
    public final IBinder remote;

    protected BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void transactOneway(Parcel data, int code) throws RemoteException {
        remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        data.recycle();
    }
}
