/*
 * Drives the buttons of the player's sleep-timer dialog, picked by an action code. Action 0
 * cancels the scheduled timer alarm, clears the stored timer and refreshes the button icon, and
 * action 1 only closes the dialog. The other actions pass an option to the player's online or
 * local handler, depending on whether the source starts with "http", and then close the dialog.
 */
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

public final class SleepTimerListener implements View.OnClickListener {
    public final int action;
    public final ActivityPlayer player;
    public final AlertDialog dialog;

    public SleepTimerListener(ActivityPlayer player, AlertDialog dialog, int action) {
        this.action = action;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // cancel the sleep timer
            case 0: {
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_ONE_SHOT;
                Intent intent = new Intent(player.getApplicationContext(), SleepTimeReceiver.class);
                // The request code is the stored sleepIndex and the intent targets
                // SleepTimeReceiver, so the lookup matches a broadcast registered with the same
                // code and component; cancelling both the PendingIntent and the alarm removes the
                // pending wake-up.
                PendingIntent broadcast = PendingIntent.getBroadcast(player.getApplicationContext(),
                        ((SharedPreferences) player.prefs.preferences).getInt("sleepIndex", 0), intent, flags);
                AlarmManager alarmManager = (AlarmManager) player.getSystemService(Context.ALARM_SERVICE);
                if (broadcast != null) {
                    broadcast.cancel();
                    if (alarmManager != null) {
                        alarmManager.cancel(broadcast);
                    }
                }
                // Stored state is reset to off, with zero time and index, before the icon is
                // chosen, so the icon follows the cleared preferences.
                player.prefs.setSleepTimer(Boolean.FALSE, 0L, 0);
                if (player.prefs.isSleepTimerSet()) {
                    player.sleepTimerButton.setImageResource(2131231106);
                } else {
                    player.sleepTimerButton.setImageResource(2131231105);
                }
                // Dismisses only while the player is not finishing, so it does not touch a window
                // that is being torn down.
                if (!player.isFinishing()) dialog.dismiss();
                break;
            }

            // close the dialog
            case 1:
                if (!player.isFinishing()) dialog.dismiss();
                break;

            // Cases 2, 3, 4 and default pass options 0, 2, 1 and 3 respectively, so the button
            // order and the option numbers differ; keep this mapping when adding buttons.
            case 2:
                if (!player.isFinishing()) {
                    // An https source also starts with "http", so both schemes take the online
                    // path; anything else, including a file path, is handled as local.
                    if (player.source.startsWith("http")) {
                        // online file
                        player.handleOnlineOption(0);
                    } else {
                        // local file
                        player.handleLocalOption(0);
                    }
                    dialog.dismiss();
                }
                break;

            case 3:
                if (!player.isFinishing()) {
                    if (player.source.startsWith("http")) {
                        // online file
                        player.handleOnlineOption(2);
                    } else {
                        // local file
                        player.handleLocalOption(2);
                    }
                    dialog.dismiss();
                }
                break;

            case 4:
                if (!player.isFinishing()) {
                    if (player.source.startsWith("http")) {
                        // online file
                        player.handleOnlineOption(1);
                    } else {
                        // local file
                        player.handleLocalOption(1);
                    }
                    dialog.dismiss();
                }
                break;

            default:
                if (!player.isFinishing()) {
                    if (player.source.startsWith("http")) {
                        // online file
                        player.handleOnlineOption(3);
                    } else {
                        // local file
                        player.handleLocalOption(3);
                    }
                    dialog.dismiss();
                }
                break;
        }
    }
}
