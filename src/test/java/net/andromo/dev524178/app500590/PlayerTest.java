/*
 * PlayerBase holds shared helpers. They open ActivityPlayer with title and source extras, start
 * the audio service that the activity requested, click views and drain the main looper, and poll
 * for toasts. PlayerTest uses these helpers to check the playback controls and the player's
 * buttons against the service's static flags and its MediaPlayer.
 */
package net.andromo.dev524178.app500590;

import static net.andromo.dev524178.app500590.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import java.time.Duration;
import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.Services.PlayerAudioService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
abstract class PlayerBase {
    Application app = RuntimeEnvironment.getApplication();
    ActivityPlayer player;

    ActivityPlayer open(String source) {
        Intent intent = new Intent(app, ActivityPlayer.class).putExtra("title", "Song");
        return player = Robolectric.buildActivity(ActivityPlayer.class, intent.putExtra("source", source)).setup().get();
    }

    PlayerAudioService service() {
        // Every source reports a length of 125900 ms, shown as 02:05, and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(125900, 0));
        // Needs open() to have run first, so that the activity's service start is recorded;
        // startCommand passes flags 0 and start id 1.
        PlayerAudioService service = Robolectric.buildService(PlayerAudioService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        idle(0);
        return service;
    }

    Dialog click(int id) {
        // Clears earlier toasts so that toast() waits only for one produced by this click.
        ShadowToast.reset();
        player.findViewById(id).performClick();
        idle(0);
        // Returns the newest dialog shown so far. This is null until one appears, and it may come
        // from an earlier click.
        return ShadowDialog.getLatestDialog();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String toast() throws Exception {
        // Polls up to 500 times at 10 ms, about 5 s in all, and idles the looper each round,
        // because the toast may come from background work. If nothing arrives, the result is null.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    boolean toasted(int string) throws Exception {
        return player.getString(string).equals(toast());
    }

    static int icon(ImageView view) {
        // This is the resource id the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

public class PlayerTest extends PlayerBase {
    String[] urls = app.getResources().getStringArray(R.array.song_sources);
    PlayerAudioService service;

    boolean on(int song) {
        return urls[song].equals(PlayerAudioService.currentUrl) && service.mediaPlayer.isPlaying();
    }

    @Test
    public void playback() {
        // The static flags carry over between tests, so both are turned off before playback
        // starts.
        PlayerAudioService.repeatOne = PlayerAudioService.shuffle = false;
        open(urls[1]);
        service = service();
        assertTrue(on(1));
        click(play);
        assertTrue(PlayerAudioService.paused && !on(1));
        click(play);
        click(next);
        assertTrue(on(0) && player.songUrl.equals(urls[0]));
        click(repeat);
        // 127000 ms is longer than the 125900 ms track, so the song ends once and repeat-one
        // replays song 0.
        idle(127000);
        assertTrue(on(0));
        // The second click turns repeat off, so the next completion moves on to song 1.
        click(repeat);
        idle(127000);
        assertTrue(on(1));
        click(shuffle);
        click(next);
        assertTrue(on(0));
        click(previous);
        assertTrue(on(1));

        idle(2000);
        // After 2 s against 125900 ms the label reads 00:02 / 02:05, because 125.9 s is cut down
        // to 02:05.
        assertEquals("00:02 / 02:05", player.timeView.getText());
        // Simulates the user dragging the bar to 60000 ms (fromUser true), with no seek bar passed
        // to the listener.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(null, 60000, true);
        idle(0);
        assertEquals(60000, service.mediaPlayer.getCurrentPosition());
        click(play);
        idle(500);
        assertEquals("00:00 / 00:00", player.timeView.getText());
    }

    @Test
    public void buttons() throws Exception {
        open(urls[0]);
        click(favourite);
        assertEquals("Added Song to favourites", toast());
        // Reopening the same song shows the selected icon, so the favourite was stored.
        assertEquals(R.drawable.ic_favourites_selected, icon(open(urls[0]).favouriteButton));
        click(favourite);
        assertEquals("Removed Song from favourites", toast());
        click(hint_options);
        assertTrue(toasted(R.string.options));
        click(hint_favorites);
        assertTrue(toasted(R.string.favorites));
        click(home);
        assertTrue(shadowOf(player).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        click(close_player);
        assertTrue(player.isFinishing());
    }
}
