package app.rewards;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;

/** Runs on reward: unlocks the player's actions for the song the dialog was opened on. */
public final class RewardCallback implements Runnable {
    public final ActivityPlayer player;
    public final String title;
    public final m.h_2 dialog;

    public RewardCallback(ActivityPlayer player, String title, int duration, m.h_2 dialog) {
        this.player = player;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        player.unlockedTitle = title;
        player.updateSongInfo();
        if (!player.isFinishing()) dialog.dismiss();
    }
}
