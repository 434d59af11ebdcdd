/*
 * Shows short toasts for two sleep-timer notices and a permission notice, serving as both a
 * playback and a messaging listener. On every call the stored reference is cast to ActivityPlayer,
 * whose application context shows the toast and whose resources supply the text.
 */
package app.handlers;

import android.widget.Toast;

import messaging.MessageListener;
import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.R;
import playback.PlaybackToastListener;

public final class PlayerToastMessenger implements PlaybackToastListener, MessageListener {

    /**
     * Stored as Object and cast in each method, so passing anything other than an ActivityPlayer
     * fails with ClassCastException at the first toast, not at construction.
     */
    public final Object activity;

    public PlayerToastMessenger(Object ref) {

        this.activity = ref;

    }

    @Override
    public void showFirstSleepToast() {
        ActivityPlayer ref = (ActivityPlayer)this.activity;
        Toast.makeText(ref.getApplicationContext(), ref.getString(R.string.toast_sleep_01), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSecondSleepToast() {
        ActivityPlayer ref = (ActivityPlayer)this.activity;
        Toast.makeText(ref.getApplicationContext(), ref.getString(R.string.toast_sleep_02), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPermissionToast() {
        ActivityPlayer ref = (ActivityPlayer)this.activity;
        Toast.makeText(ref.getApplicationContext(), ref.getString(R.string.toast_permission), Toast.LENGTH_SHORT).show();
    }
}
