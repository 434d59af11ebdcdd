/*
 * Plays the songs from the song_titles and song_sources resources with a single MediaPlayer. It
 * takes commands as broadcasts, sends ACTION_TRACK on every load and sends periodic
 * ACTION_PROGRESS through a TaskRunnable posted on the main looper. A start command picks the song
 * by its source; load resets the player and prepares it asynchronously, and onPrepared starts
 * playback unless paused is set. Play state is kept in static fields that ActivityPlayer reads
 * directly.
 */
package net.andromo.dev524178.app500590.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import app.task.TaskRunnable;
import broadcast.LocalBroadcaster;

import java.io.IOException;
import java.util.Arrays;

import net.andromo.dev524178.app500590.R;

/** Plays the song list on commands from the LocalBroadcaster; reports tracks and progress back. */
public class PlayerAudioService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Static and shared with ActivityPlayer: paused records a request to pause, and playing means
     * the MediaPlayer has been started and not paused or finished since.
     */
    public static boolean shuffle, repeatOne, paused, playing;
    public static String currentTitle, currentUrl;
    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
    LocalBroadcaster broadcaster;
    TaskRunnable progress;
    String[] titles, sources;
    /**
     * Position in titles and sources of the song loaded last.
     */
    int index;
    /**
     * True from onPrepared until the next load; start must not be called while it is false.
     */
    boolean prepared;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_PLAY":
                    paused = false;
                    // When not yet prepared, clearing paused is enough, because onPrepared starts
                    // playback itself.
                    if (prepared) play();
                    break;
                case "ACTION_PAUSE":
                    paused = true;
                    // Pauses only a started player; skipping the call otherwise avoids invoking
                    // pause in a state that does not allow it.
                    if (playing) {
                        mediaPlayer.pause();
                        playing = false;
                    }
                    break;
                case "ACTION_NEXT":
                    next();
                    break;
                case "ACTION_PREVIOUS":
                    // Adding the length before the modulo wraps index 0 to the last song; with 5
                    // songs, (0 + 5 - 1) % 5 = 4. Previous ignores shuffle.
                    load((index + titles.length - 1) % titles.length);
                    break;
                default:
                    // ACTION_SEEK_TO carries its target in milliseconds as a decimal string.
                    mediaPlayer.seekTo(Integer.parseInt(intent.getStringExtra("ACTION_PAYLOAD")));
            }
        }
    };

    @Override
    public void onCreate() {
        titles = getResources().getStringArray(R.array.song_titles);
        sources = getResources().getStringArray(R.array.song_sources);
        broadcaster = new LocalBroadcaster(this);
        progressHandler = new Handler(getMainLooper());
        progress = new TaskRunnable(14, new Intent("ACTION_PROGRESS"), broadcaster, this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        IntentFilter filter = new IntentFilter("ACTION_PLAY");
        filter.addAction("ACTION_PAUSE");
        filter.addAction("ACTION_NEXT");
        filter.addAction("ACTION_PREVIOUS");
        filter.addAction("ACTION_SEEK_TO");
        registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
    }

    // Opening a song plays it once prepared.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        paused = false;
        // A missing or unknown source falls back to the first song, since indexOf returns -1.
        load(Math.max(0, Arrays.asList(sources).indexOf(intent.getStringExtra("source"))));
        // Not sticky: if the process is killed, the service is not recreated until something
        // starts it again.
        return START_NOT_STICKY;
    }

    void load(int i) {
        index = i;
        currentTitle = titles[i];
        currentUrl = sources[i];
        // The progress loop must not read the player until it is prepared again.
        progressHandler.removeCallbacks(progress);
        prepared = playing = false;
        // reset returns the player to idle, so that a new data source can be set.
        mediaPlayer.reset();
        try {
            if (currentUrl.startsWith("http")) {
                mediaPlayer.setDataSource(currentUrl);
            } else {
                // Sources that are not http are asset paths; the descriptor is closed once
                // setDataSource has taken it.
                AssetFileDescriptor fd = getAssets().openFd(currentUrl);
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            // Returns at once; onPrepared is called when the player is ready.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An unreadable song stays unprepared.
        }
        // Sent even when loading failed, so the screen still shows the new title.
        broadcaster.send(new Intent("ACTION_TRACK"));
    }

    void next() {
        int n = titles.length;
        // Shuffle adds a random step from 1 to n-1, so the same song never plays twice in a row;
        // with n=5, index 2 and a random value of 0.6 the result is (2+1+2)%5 = 0. With a single
        // song the step is 0 and the result is 0.
        load(shuffle ? (index + 1 + (int) (Math.random() * (n - 1))) % n : (index + 1) % n);
    }

    void play() {
        mediaPlayer.start();
        playing = true;
        // Removing first keeps a single progress loop running when play is called again.
        progressHandler.removeCallbacks(progress);
        progressHandler.post(progress);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        if (!paused) play();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        playing = false;
        // Repeat-one restarts the same player, which is still prepared.
        if (repeatOne) play();
        else next();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        progressHandler.removeCallbacks(progress);
        mediaPlayer.release();
        playing = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; the service is used only through startService and broadcasts.
        return null;
    }
}
