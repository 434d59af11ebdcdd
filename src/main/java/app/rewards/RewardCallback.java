/*
 * On reward, makes the dialog's song title the player's unlocked title, refreshes the song info,
 * and then closes the dialog.
 */
package app.rewards;

import android.app.AlertDialog;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;

/** Runs on reward: unlocks the player's actions for the song the dialog was opened on. */
public final class RewardCallback implements Runnable {
    public final ActivityPlayer player;
    public final String title;
    public final AlertDialog dialog;

    public RewardCallback(ActivityPlayer player, String title, int duration, AlertDialog dialog) {
        this.player = player;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        player.unlockedTitle = title;
        player.updateSongInfo();
        // The dismiss is skipped when the player activity is already finishing.
        if (!player.isFinishing()) dialog.dismiss();
    }
}
