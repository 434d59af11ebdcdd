/*
 * Runnable that updates the player screen, chosen by kind. Kind 0 copies the track held in
 * PlayerAudioService's static fields into the activity and refreshes its title, song info and
 * favourite icon. Kind 1 asks for playback to start, and any other kind calls
 * ActivityPlayer.refreshState.
 */
package app.handlers;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.R;
import net.andromo.dev524178.app500590.Services.PlayerAudioService;

public final class PlayerTask implements Runnable {

    public final ActivityPlayer player;

    public final int kind;

    public PlayerTask(ActivityPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }


    @Override
    public void run() {
        switch (kind) {
            case 0: {

                String title = PlayerAudioService.currentTitle;
                player.songTitle = title;
                player.songUrl = PlayerAudioService.currentUrl;
                player.titleView.setText(title);
                player.updateSongInfo();
                // isFavourite is checked after songTitle and songUrl are updated, so the icon
                // matches the new track.
                if (player.isFavourite()) {
                    player.favouriteButton.setImageResource(R.drawable.ic_favourites_selected);
                    return;
                } else {
                    player.favouriteButton.setImageResource(R.drawable.ic_favourites);
                    return;
                }
            }
            case 1: {
                player.sendAction("ACTION_PLAY");
                return;
            }

        }


        ActivityPlayer.refreshState(player);
    }
}
