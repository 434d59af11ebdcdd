/*
 * Alarm receiver that ends the sleep timer. It sends ACTION_PAUSE to the service, clears the timer
 * preference and then sends ACTION_SLEEP so that an open player can redraw.
 */
package net.andromo.dev524178.app500590.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.PrefsHolder;
import broadcast.LocalBroadcaster;

/** The sleep timer's alarm: pauses playback, clears the timer and tells an open player. */
public class SleepTimeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LocalBroadcaster broadcaster = new LocalBroadcaster(context);
        broadcaster.send(new Intent("ACTION_PAUSE"));
        new PrefsHolder(context).setSleepTimer(false, 0L, 0);
        // Sent after the preference is cleared, so that refreshState shows the timer as off.
        broadcaster.send(new Intent("ACTION_SLEEP"));
    }
}
