/*
 * Starts the sleep timer when the dialog's button is clicked with kind 2. The bar's progress is
 * read as minutes, an end time is computed from the wall clock, and a one-shot broadcast to
 * SleepTimeReceiver is scheduled for that time. The end time and the alarm's request code are then
 * saved in the player's preferences, and only after that do the timer icon, toast and dialog close
 * follow.
 */
package app.dialogs;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.warkiz.widget.IndicatorSeekBar;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.R;
import net.andromo.dev524178.app500590.Services.SleepTimeReceiver;

/** kind 2 sets the sleep timer to the minutes chosen on the seek bar. */
public final class SeekDialogListener implements View.OnClickListener {
    public final ActivityPlayer player;
    public final IndicatorSeekBar seekBar;
    public final AlertDialog dialog;
    public final int kind;

    public SeekDialogListener(ActivityPlayer player, IndicatorSeekBar seekBar, AlertDialog dialog, int kind) {
        this.player = player;
        this.seekBar = seekBar;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 2) return;
        // Progress is multiplied by 60000 ms per minute in long arithmetic. For a progress of 30,
        // the alarm is due 1,800,000 ms from now.
        long end = System.currentTimeMillis() + seekBar.getProgress() * 60000L;
        // Stored, so that stopping the timer finds this alarm.
        int index = (int) (end / 1000);
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        Context context = player.getApplicationContext();
        // The end time in whole seconds is the request code, so timers that end in different
        // seconds get different PendingIntents. RTC_WAKEUP fires against the wall clock and can
        // wake the device.
        PendingIntent alarm = PendingIntent.getBroadcast(context, index, new Intent(context, SleepTimeReceiver.class), flags);
        ((AlarmManager) player.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, end, alarm);
        player.prefs.setSleepTimer(true, end, index);
        player.sleepTimerButton.setImageResource(R.drawable.ic_timer_on);
        player.toasts.showFirstSleepToast();
        dialog.dismiss();
    }
}
