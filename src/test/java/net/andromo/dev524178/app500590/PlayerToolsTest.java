/*
 * Checks the player's sleep timer dialog and its alarm, the actions that stay locked until a
 * reward, and saving sounds to files and as system defaults. Saving uses a local HTTP server and
 * the bundled tune.wav. The helpers file() and set() locate saved files under the music folder and
 * apply a ringtone dialog choice.
 */
package net.andromo.dev524178.app500590;

import static android.media.RingtoneManager.*;
import static net.andromo.dev524178.app500590.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.widget.*;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import org.junit.Test;

public class PlayerToolsTest extends PlayerBase {

    @Test
    public void sleepTimer() throws Exception {
        open("tune.wav");
        var alarms = shadowOf(player.getSystemService(AlarmManager.class));
        Dialog dialog = click(sleep);
        dialog.findViewById(button_cancel).performClick();
        // Cancel closes the dialog without setting a timer.
        assertFalse(dialog.isShowing() || player.prefs.isSleepTimerSet());
        dialog = click(sleep);
        ((SeekBar) dialog.findViewById(timer_seekbar)).setProgress(5);
        assertEquals("5 min", ((TextView) dialog.findViewById(timer_seekbar_time)).getText());
        dialog.findViewById(timer_set).performClick();
        long end = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        // Progress 5 means 5 × 60000 = 300000 ms from now, allowing 1000 ms of slack.
        assertEquals(300000, end - System.currentTimeMillis(), 1000);
        assertEquals(R.drawable.ic_timer_on, icon(player.sleepTimerButton));
        assertTrue(toasted(R.string.toast_sleep_01) && !dialog.isShowing());
        dialog = click(sleep);
        // Reopening the dialog shows the alarm's end time in the device's time format.
        assertEquals(DateFormat.getTimeFormat(player).format(end), ((TextView) dialog.findViewById(timer_time_set)).getText());
        dialog.findViewById(button_stop).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The service is started only now, so the alarm fired below has playback to stop.
        var service = service();
        click(sleep).findViewById(timer_set).performClick();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle(0);
        assertFalse(service.mediaPlayer.isPlaying() || player.prefs.isSleepTimerSet());
        assertTrue(toasted(R.string.toast_sleep_02));
    }

    @Test
    public void lockAndReward() throws Exception {
        open("tune.wav");
        // While actions are locked, no dialog appears; only the pay_ad toast does.
        assertNull(click(ringtone_button));
        assertTrue(toasted(R.string.pay_ad));
        assertNull(click(download));
        assertTrue(toasted(R.string.pay_ad));
        Dialog dialog = click(lock);
        dialog.findViewById(close).performClick();
        assertFalse(dialog.isShowing());
        dialog = click(lock);
        dialog.findViewById(l_btn_rew).performClick();
        assertFalse(player.actionsLocked || dialog.isShowing());
        // Denies the write-settings app op, so setting a ringtone has to send the user to the
        // system settings page for this package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(ringtone_button);
        assertEquals("package:" + app.getPackageName(), shadowOf(player).getNextStartedActivity().getDataString());
    }

    @Test
    public void saveSounds() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.mp3", x -> {
            // The length of 4 matches the four bytes written.
            x.sendResponseHeaders(200, 4);
            x.getResponseBody().write("SONG".getBytes());
            x.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        open("tune.wav").actionsLocked = false;
        // Request code 1 with -1 (PERMISSION_DENIED) should produce the permission toast.
        player.onRequestPermissionsResult(1, new String[]{""}, new int[]{-1});
        assertTrue(toasted(R.string.toast_permission));
        click(download);
        assertTrue(toast().endsWith(file("tune.wav").getPath()));
        // The saved copy has the same size as the bundled asset.
        assertEquals(new File("assets/tune.wav").length(), file("tune.wav").length());
        set(notification, TYPE_NOTIFICATION, "tune.wav");
        open(host + "a.mp3").actionsLocked = false;
        set(ringtone_close, TYPE_RINGTONE, null);
        set(ringtone, TYPE_RINGTONE, "a.mp3");
        assertEquals(4, file("a.mp3").length());
        // The server has no context for b.mp3, so it answers 404; the save fails and leaves no
        // file behind.
        open(host + "b.mp3").actionsLocked = false;
        click(download);
        assertTrue(toasted(R.string.save_error) && !file("b.mp3").exists());
        server.stop(0);
    }

    File file(String name) {
        return new File(player.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name);
    }

    void set(int button, int type, String name) throws Exception {
        // Opens the ringtone dialog and picks one option, then waits for its toast. It checks that
        // the dialog has closed and that the system default for the type is the saved file, or
        // null when name is null.
        Dialog dialog = click(ringtone_button);
        dialog.findViewById(button).performClick();
        toast();
        assertFalse(dialog.isShowing());
        assertEquals(name == null ? null : Uri.fromFile(file(name)), getActualDefaultRingtoneUri(app, type));
    }
}
