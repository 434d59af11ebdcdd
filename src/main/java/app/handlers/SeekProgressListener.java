/*
 * Turns user drags of the seek bar into a seek broadcast sent through the player's broadcast
 * manager; progress changes not made by the user are ignored.
 */
package app.handlers;

import android.content.Intent;
import android.widget.SeekBar;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;

public final class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityPlayer player;

    public SeekProgressListener(ActivityPlayer ref) {
        this.player = ref;
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // fromUser == seek-bar has been changed manually by the user.

        if (fromUser) {
            // Broadcast the new position chosen on the seek bar.
            String milliseconds = String.valueOf(progress);

            // The position is sent as a string in ACTION_PAYLOAD, so a progress of 1500 goes out
            // as "1500" and receivers must parse it back into a number.
            Intent intent = new Intent("ACTION_SEEK_TO");
            intent.putExtra("ACTION_PAYLOAD", milliseconds);
            this.player.broadcastManager.send(intent);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seek) { }

    @Override
    public final void onStopTrackingTouch(SeekBar seek) { }
}
