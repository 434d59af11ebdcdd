package app.handlers;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.Services.SleepTimeReceiver;

/**
 * Handles the buttons of the player's sleep timer dialog. The action value picks the branch: 0
 * cancels the timer, 1 only closes the dialog, and 2, 3, 4 and any other value each pass a fixed
 * option to the player.
 */
public final class SleepTimerListener implements View.OnClickListener {
    public final int action;
    public final ActivityPlayer player;
    public final AlertDialog dialog;

    public SleepTimerListener(ActivityPlayer ref, AlertDialog cont, int setting) {
        this.action = setting;
        this.player = ref;
        this.dialog = cont;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog cont = this.dialog;
        ActivityPlayer ref = this.player;
        switch (this.action) {
            // cancel the sleep timer
            case 0: {
                // On API 26 and up the PendingIntent is also marked immutable.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_ONE_SHOT;
                Intent intent = new Intent(ref.getApplicationContext(), SleepTimeReceiver.class);
                // The request code comes from "sleepIndex", or 0 if it is not stored. It has to
                // match the code the alarm was scheduled with, or this PendingIntent will not
                // match that alarm and it stays armed.
                PendingIntent broadcast = PendingIntent.getBroadcast(ref.getApplicationContext(),
                        ((SharedPreferences) ref.prefs.preferences).getInt("sleepIndex", 0), intent, flags);
                AlarmManager alarmManager = (AlarmManager) ref.getSystemService(Context.ALARM_SERVICE);
                if (broadcast != null) {
                    // This cancels the PendingIntent itself and also removes any alarm still
                    // holding it.
                    broadcast.cancel();
                    if (alarmManager != null) {
                        alarmManager.cancel(broadcast);
                    }
                }
                // Clear the stored timer state before the icon is chosen, because the icon is read
                // back from that state.
                ref.prefs.setSleepTimer(Boolean.FALSE, 0L, 0);
                if (ref.prefs.isSleepTimerSet()) {
                    ref.sleepTimerButton.setImageResource(2131231106);
                } else {
                    ref.sleepTimerButton.setImageResource(2131231105);
                }
                // Dialogs are only dismissed while the activity is not finishing, as its window
                // may already be going away.
                if (!ref.isFinishing()) cont.dismiss();
                break;
            }

            // close the dialog
            case 1:
                if (!ref.isFinishing()) cont.dismiss();
                break;

            case 2:
                if (!ref.isFinishing()) {
                    // Any source beginning with "http", including "https", takes the online path.
                    // The source must not be null.
                    if (ref.source.startsWith("http")) {
                        // online file
                        ref.handleOnlineOption(0);
                    } else {
                        // local file
                        ref.handleLocalOption(0);
                    }
                    cont.dismiss();
                }
                break;

            case 3:
                if (!ref.isFinishing()) {
                    if (ref.source.startsWith("http")) {
                        // online file
                        ref.handleOnlineOption(2);
                    } else {
                        // local file
                        ref.handleLocalOption(2);
                    }
                    cont.dismiss();
                }
                break;

            case 4:
                if (!ref.isFinishing()) {
                    if (ref.source.startsWith("http")) {
                        // online file
                        ref.handleOnlineOption(1);
                    } else {
                        // local file
                        ref.handleLocalOption(1);
                    }
                    cont.dismiss();
                }
                break;

            default:
                if (!ref.isFinishing()) {
                    if (ref.source.startsWith("http")) {
                        // online file
                        ref.handleOnlineOption(3);
                    } else {
                        // local file
                        ref.handleLocalOption(3);
                    }
                    cont.dismiss();
                }
                break;
        }
    }
}
