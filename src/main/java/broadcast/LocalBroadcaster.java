/*
 * Keeps the application context, so no activity is held alive. send broadcasts a copy of the
 * intent, so the caller's own intent gets no package set.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Sends intents to this app's own receivers only: the copy is bound to the package, and the
 * receivers are registered not exported.
 */
public final class LocalBroadcaster {
    public final Context context;

    public LocalBroadcaster(Context context) {
        this.context = context.getApplicationContext();
    }

    public void send(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
