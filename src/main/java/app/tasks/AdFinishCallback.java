/*
 * Acts only for kind 12. It calls the player's online handler with option 3 when source starts
 * with "http", and the local handler with option 3 otherwise. source must not be null.
 */
package app.tasks;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;

/** Runs when the interstitial is done: kind 12 saves the song (online or shipped by source). */
public final class AdFinishCallback implements Runnable {
    public final ActivityPlayer player;
    public final int kind;

    public AdFinishCallback(ActivityPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 12) return;
        if (player.source.startsWith("http")) player.handleOnlineOption(3);
        else player.handleLocalOption(3);
    }
}
