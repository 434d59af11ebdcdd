/*
 * Player screen that controls PlayerAudioService only through broadcasts. Its buttons send actions
 * with sendAction, and the service answers with ACTION_PROGRESS, ACTION_TRACK and ACTION_SLEEP,
 * which receiver turns into seek bar updates, a PlayerTask of kind 0, or a toast followed by
 * refreshState. onCreate wires fourteen buttons to PlayerClickListener by kind, registers the
 * receiver, starts the service with the launching extras and posts PlayerTask kind 1; onResume
 * runs kind 2. Shuffle and repeat icons are read from the service's static fields. The current
 * source can also be saved to the app's music folder on a background thread and set as a system
 * sound.
 */
package net.andromo.dev524178.app500590.Activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.db.FavouritesDb;
import app.handlers.BaseActivity;
import app.handlers.PlayerClickListener;
import app.handlers.PlayerTask;
import app.handlers.PlayerToastMessenger;
import app.handlers.SeekProgressListener;
import app.prefs.PrefsHolder;
import broadcast.LocalBroadcaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import net.andromo.dev524178.app500590.R;
import net.andromo.dev524178.app500590.Services.PlayerAudioService;

/** Drives PlayerAudioService through the LocalBroadcaster; saves songs and sets sounds. */
public class ActivityPlayer extends BaseActivity {
    /**
     * Lookup table for save, indexed by option, so only options below 3 reach it.
     */
    static final int[] SOUNDS = {RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_RINGTONE};
    public ImageView shuffleButton, repeatButton, favouriteButton, sleepTimerButton, downloadButton, homeButton, ringtoneButton;
    public TextView titleView, timeView;
    public SeekBar seekBar;
    public FavouritesDb favouritesDb;
    public PrefsHolder prefs;
    public LocalBroadcaster broadcastManager;
    /**
     * songUrl and source start out equal; isFavourite uses songUrl, while save reads source both
     * for the download and for the file name.
     */
    public String songTitle, songUrl, source, unlockedTitle;
    public int duration;
    /**
     * Starts true; updateSongInfo clears it only when songTitle matches unlockedTitle.
     */
    public boolean actionsLocked = true;
    public final PlayerToastMessenger toasts = new PlayerToastMessenger(this);

    // Progress reports, track changes and the end of the sleep timer.
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter admits only three actions, so anything other than the first two branches
            // is ACTION_SLEEP.
            if (action.equals("ACTION_PROGRESS")) {
                // Whole seconds; the seek bar works in milliseconds.
                duration = Integer.parseInt(intent.getStringExtra("total"));
                int position = Integer.parseInt(intent.getStringExtra("ACTION_PAYLOAD"));
                seekBar.setMax(duration * 1000);
                // Example: total "215" and payload "30" give a max of 215000 and a progress of
                // 30000.
                seekBar.setProgress(position * 1000);
                timeView.setText(DateUtils.formatElapsedTime(position) + " / " + DateUtils.formatElapsedTime(duration));
            } else if (action.equals("ACTION_TRACK")) {
                new PlayerTask(ActivityPlayer.this, 0).run();
            } else {
                // Sleep ended: show the notice, then redraw so the timer icon shows the cleared
                // preference.
                toasts.showSecondSleepToast();
                refreshState(ActivityPlayer.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        prefs = new PrefsHolder(this);
        broadcastManager = new LocalBroadcaster(this);
        favouritesDb = new FavouritesDb(this);
        songTitle = getIntent().getStringExtra("title");
        // Both fields start from the same extra; updateSongInfo later copies songUrl back into
        // source.
        songUrl = source = getIntent().getStringExtra("source");
        titleView = findViewById(R.id.title);
        timeView = findViewById(R.id.time);
        seekBar = findViewById(R.id.seek);
        shuffleButton = findViewById(R.id.shuffle);
        repeatButton = findViewById(R.id.repeat);
        favouriteButton = findViewById(R.id.favourite);
        sleepTimerButton = findViewById(R.id.sleep);
        downloadButton = findViewById(R.id.download);
        homeButton = findViewById(R.id.home);
        ringtoneButton = findViewById(R.id.ringtone_button);
        // In PlayerClickListener's kind order.
        int[] ids = {R.id.next, R.id.previous, R.id.shuffle, R.id.repeat, R.id.favourite, R.id.hint_options,
                R.id.hint_favorites, R.id.sleep, R.id.play, R.id.download, R.id.home, R.id.ringtone_button,
                R.id.close_player, R.id.lock};
        // The loop index is the listener kind, so inserting an id shifts every later kind.
        for (int kind = 0; kind < ids.length; kind++) {
            findViewById(ids[kind]).setOnClickListener(new PlayerClickListener(this, kind));
        }
        seekBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
        IntentFilter filter = new IntentFilter("ACTION_PROGRESS");
        filter.addAction("ACTION_TRACK");
        filter.addAction("ACTION_SLEEP");
        // Registered before startService, so reports from the newly started service find a
        // listener.
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        // The service receives the same title and source extras and looks the source up in its own
        // list.
        startService(new Intent(this, PlayerAudioService.class).putExtras(getIntent()));
        // Posted to the main looper, so it runs after the current lifecycle callback returns
        // rather than inside onCreate.
        new Handler(getMainLooper()).post(new PlayerTask(this, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        new PlayerTask(this, 2).run();
    }

    @Override
    protected void onDestroy() {
        // The receiver is dropped before the database closes, so no late ACTION_SLEEP can reach
        // isFavourite on a closed database; the service itself is not stopped here.
        unregisterReceiver(receiver);
        favouritesDb.close();
        super.onDestroy();
    }

    /**
     * Commands such as ACTION_PLAY or ACTION_SEEK_TO travel as broadcasts to the service's
     * receiver.
     */
    public void sendAction(String action) {
        broadcastManager.send(new Intent(action));
    }

    public boolean isFavourite() {
        return favouritesDb.isFavourite(songTitle, songUrl);
    }

    // A reward unlocks one song only.
    public void updateSongInfo() {
        source = songUrl;
        // A null unlockedTitle keeps actions locked; songTitle must not be null, or the equals
        // call throws.
        actionsLocked = !songTitle.equals(unlockedTitle);
    }

    /**
     * Redraws the title and the four toggle icons from the service's static flags, the preferences
     * and the database; call it after any of them changes.
     */
    public static void refreshState(ActivityPlayer player) {
        player.titleView.setText(player.songTitle);
        player.shuffleButton.setImageResource(PlayerAudioService.shuffle ? R.drawable.ic_shuffle : R.drawable.ic_unshuffle);
        player.repeatButton.setImageResource(PlayerAudioService.repeatOne ? R.drawable.ic_repeatone : R.drawable.ic_repeat);
        player.favouriteButton.setImageResource(player.isFavourite() ? R.drawable.ic_favourites_selected : R.drawable.ic_favourites);
        player.sleepTimerButton.setImageResource(player.prefs.isSleepTimerSet() ? R.drawable.ic_timer_on : R.drawable.ic_timer_off);
    }

    public void showSleepTime(TextView view, long end) {
        // end is an epoch time in milliseconds, shown as a clock time in the user's 12 or 24 hour
        // format.
        view.setText(DateFormat.getTimeFormat(this).format(end));
    }

    public boolean checkPermissions() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // From Q onward the check is skipped and reported as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Returns false at once; the answer arrives later in onRequestPermissionsResult, which
        // does not look at request code 1.
        requestPermissions(new String[]{permission}, 1);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // An empty results array means the request was cancelled, and then no toast is shown; a
        // grant does not retry the save.
        if (results.length > 0 && results[0] != PackageManager.PERMISSION_GRANTED) {
            toasts.showPermissionToast();
        }
    }

    // Options: 0 notification, 1 alarm, 2 ringtone (each saved, then set), 3 save only.
    public void handleOnlineOption(int option) {
        // The cast needs an http or https source; for any other scheme the cast throws inside
        // copy, which reports save_error.
        save(option, () -> ((HttpURLConnection) new URL(source).openConnection()).getInputStream());
    }

    public void handleLocalOption(int option) {
        // Here source is read as a path inside the app's assets.
        save(option, () -> getAssets().open(source));
    }

    // Copies on a background thread, then sets the sound and reports on the main thread.
    void save(int option, Callable<InputStream> open) {
        // The name is the last path segment of source, so a source ending in /song.mp3 saves as
        // song.mp3, and two sources that share that segment overwrite each other.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), Uri.parse(source).getLastPathSegment());
        new Thread(() -> {
            // Runs off the main thread because opening the stream may do network I/O.
            boolean saved = copy(open, file);
            runOnUiThread(() -> {
                // Only a successful copy is set as a sound; option 3 only saves.
                if (saved && option < 3) {
                    RingtoneManager.setActualDefaultRingtoneUri(this, SOUNDS[option], Uri.fromFile(file));
                }
                String text = saved ? getString(R.string.saved_to, file.getPath()) : getString(R.string.save_error);
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    /**
     * Copies the stream into file in 8 KB chunks and returns whether the whole copy succeeded; any
     * exception, including one from open, yields false.
     */
    static boolean copy(Callable<InputStream> open, File file) {
        try (InputStream in = open.call(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream; the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Removes the possibly partial file so that a failed save does not leave a truncated
            // song behind.
            file.delete();
            return false;
        }
    }
}
