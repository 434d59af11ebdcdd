/*
 * Dispatches every button on the player screen through one listener whose kind picks the action.
 * Transport and mode buttons send action strings through ActivityPlayer.sendAction or flip
 * PlayerAudioService's static shuffle and repeatOne flags. The favourite, sleep timer, download,
 * ringtone and reward buttons build dialogs or ad flows; the dialogs' own buttons are wired to
 * SleepTimerListener, SeekDialogListener, RewardClickListener or ActionClickListener, each given
 * this player and the dialog to act on. Download and ringtone are refused with a toast while
 * actionsLocked is set, and go on only when checkPermissions returns true.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.dialogs.SeekDialogListener;
import app.tasks.AdFinishCallback;
import app.util.AppHelper;
import app.widgets.SeekChangeListener;

import com.androidAd.adManager.AdNetworks.InterstitialAdManager;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.Objects;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.R;
import net.andromo.dev524178.app500590.Services.PlayerAudioService;

public final class PlayerClickListener implements View.OnClickListener {


    /**
     * Chosen once per button. Values 0 to 12 select a case in onClick and return early; every
     * other value falls through to the reward dialog at the end.
     */
    public final int kind;
    public final ActivityPlayer player;


    public PlayerClickListener(ActivityPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }


    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AppHelper.applyClickEffect(view);

                player.sendAction("ACTION_NEXT");

                return;
            }
            case 1: {
                AppHelper.applyClickEffect(view);
                player.sendAction("ACTION_PREVIOUS");
                return;
            }
            case 2: {
                AppHelper.applyClickEffect(view);
                // The icon is chosen from the flag before it is flipped, so it shows the state
                // after this tap: shuffle on becomes off and shows the unshuffle icon.
                if (PlayerAudioService.shuffle) {
                    player.shuffleButton.setImageResource(R.drawable.ic_unshuffle);
                } else {
                    player.shuffleButton.setImageResource(R.drawable.ic_shuffle);
                }
                // The flag is a static field on the service class, so the new value is shared
                // across the process rather than stored on this activity.
                PlayerAudioService.shuffle = !PlayerAudioService.shuffle;


                return;
            }
            case 3: {
                AppHelper.applyClickEffect(view);


                // Same order as shuffle: repeatOne true becomes false and shows the plain repeat
                // icon, and false becomes true and shows the repeat-one icon.
                if (PlayerAudioService.repeatOne) {
                    player.repeatButton.setImageResource(R.drawable.ic_repeat);
                } else {
                    player.repeatButton.setImageResource(R.drawable.ic_repeatone);
                }
                PlayerAudioService.repeatOne = !PlayerAudioService.repeatOne;

                return;
            }
            case 4: {
                AppHelper.applyClickEffect(view);
                // The icon, the database call and the toast all follow isFavourite. A favourite is
                // removed by its title and URL; anything else is added with the same pair.
                if (player.isFavourite()) {
                    player.favouriteButton.setImageResource(R.drawable.ic_favourites);
                    player.favouritesDb.removeFavourite(player.songTitle, player.songUrl);
                    Toast.makeText(player.getApplicationContext(), player.getString(R.string.remove_fav_title) + " " + player.songTitle + " " + player.getString(R.string.remove_fav_SUCCESS), Toast.LENGTH_SHORT).show();

                } else {
                    player.favouriteButton.setImageResource(R.drawable.ic_favourites_selected);
                    player.favouritesDb.addFavourite(player.songTitle, player.songUrl);
                    Toast.makeText(player.getApplicationContext(), player.getString(R.string.add_fav) + " " + player.songTitle + " " + player.getString(R.string.add_fav_SUCCESS), Toast.LENGTH_SHORT).show();
                }


                return;
            }
            case 5: {
                AppHelper.applyClickEffect(view);
                Toast.makeText(player.getApplicationContext(), player.getString(R.string.options), Toast.LENGTH_SHORT).show();
                return;
            }
            case 6: {
                AppHelper.applyClickEffect(player.favouriteButton);
                Toast.makeText(player.getApplicationContext(), player.getString(R.string.favorites), Toast.LENGTH_SHORT).show();
                return;
            }
            case 7: {

                AppHelper.applyClickEffect(player.sleepTimerButton);
                // Shows one of two dialogs, depending on whether the player's preferences report a
                // running timer. A set timer gets a cancelable dialog with the stored sleepTime
                // and a stop button; otherwise a non-cancelable dialog offers a minutes seek bar.
                if (player.prefs.isSleepTimerSet()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(player);
                    final View view2 = player.getLayoutInflater().inflate(R.layout.dialog_time_sleep_end, null);
                    builder.setView(view2);
                    builder.setCancelable(true);
                    final AlertDialog create = builder.create();

                    TextView time = view2.findViewById(R.id.timer_time_set);
                    // sleepTime defaults to 0 when absent; showSleepTime receives the raw stored
                    // long together with the label to fill.
                    player.showSleepTime(time, ((SharedPreferences) player.prefs.preferences).getLong("sleepTime", 0L));

                    view2.findViewById(R.id.button_stop).setOnClickListener(new SleepTimerListener(player, create, 0));
                    Window window = create.getWindow();
                    // Throws NullPointerException at once if the dialog has no window, instead of
                    // failing on the next call.
                    Objects.requireNonNull(window);
                    // A transparent background, so only the inflated layout's own background
                    // shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    create.show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(player);
                    final View view2 = player.getLayoutInflater().inflate(R.layout.dialog_time_sleep_start, null);
                    builder.setView(view2);
                    // Back presses and outside taps don't close this dialog, so only code run from
                    // its set and cancel buttons can.
                    builder.setCancelable(false);
                    final AlertDialog create = builder.create();

                    IndicatorSeekBar seekbarTime = view2.findViewById(R.id.timer_seekbar);
                    TextView currentPosition = view2.findViewById(R.id.timer_seekbar_time);
                    // The label starts at one minute before the seek bar reports any change;
                    // SeekChangeListener is given this same label to update.
                    currentPosition.setText("1 " + player.getString(R.string.minute));


                    view2.findViewById(R.id.timer_set).setOnClickListener(new SeekDialogListener(player, seekbarTime, create, 2));
                    view2.findViewById(R.id.button_cancel).setOnClickListener(new SleepTimerListener(player, create, 1));


                    seekbarTime.setOnSeekChangeListener(new SeekChangeListener(player, currentPosition));


                    Window window = create.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    create.show();
                }

                return;
            }
            case 8: {
                AppHelper.applyClickEffect(view);
                // paused is read from the service's static field: the button sends ACTION_PLAY
                // while paused and ACTION_PAUSE otherwise.
                if (!PlayerAudioService.paused) {
                    player.sendAction("ACTION_PAUSE");
                } else {
                    player.sendAction("ACTION_PLAY");
                }
                return;
            }
            case 9: {

                AppHelper.applyClickEffect(player.downloadButton);


                // While actionsLocked is set, only a toast shows. Otherwise nothing happens until
                // checkPermissions returns true, after which an interstitial ad runs with
                // AdFinishCallback kind 12 handed over as its callback.
                if (!player.actionsLocked) {
                    if (player.checkPermissions()) {
                        AdFinishCallback adCallback = new AdFinishCallback(player, 12);
                        InterstitialAdManager.showAdWithDialog(player, view, adCallback);
                    }
                } else
                    Toast.makeText(player.getApplicationContext(), player.getString(R.string.pay_ad), Toast.LENGTH_SHORT).show();
                return;
            }
            case 10: {

                AppHelper.applyClickEffect(player.homeButton);

                // Opens the launcher's home screen as a new task. Any exception from startActivity
                // is caught and ignored, so the tap then does nothing.
                try {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    player.startActivity(i);

                } catch (Exception e) {

                }
                return;
            }
            case 11: {
                AppHelper.applyClickEffect(player.ringtoneButton);

                if (!player.actionsLocked) {
                    if (player.checkPermissions()) {
                        // Changing system ringtones needs the write-settings grant. Without it,
                        // the user is sent to that system screen for this package and must tap
                        // again after granting.
                        if (Settings.System.canWrite(player)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(player);
                            final View view2 = player.getLayoutInflater().inflate(R.layout.dialog_ringtone, null);
                            builder.setView(view2);
                            builder.setCancelable(true);
                            final AlertDialog create = builder.create();

                            // Four buttons share SleepTimerListener with kinds 2 to 5 and this
                            // dialog, so their handling lives in that class.
                            view2.findViewById(R.id.notification).setOnClickListener(new SleepTimerListener(player, create, 2));
                            view2.findViewById(R.id.ringtone).setOnClickListener(new SleepTimerListener(player, create, 3));
                            view2.findViewById(R.id.alarm).setOnClickListener(new SleepTimerListener(player, create, 4));
                            view2.findViewById(R.id.ringtone_close).setOnClickListener(new SleepTimerListener(player, create, 5));

                            // Showing a dialog on a finishing activity can fail with a window
                            // token error, so the dialog is shown only while the player is not
                            // finishing.
                            if (player.isFinishing()) {

                            } else {
                                Window window = create.getWindow();
                                Objects.requireNonNull(window);
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                create.show();
                                // Width, background, the Dialog_BottomToTop animation style and
                                // bottom gravity are set on the window after show(), stretching it
                                // to full width at the bottom of the screen.
                                create.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                create.getWindow().getAttributes().windowAnimations = R.style.Dialog_BottomToTop;
                                create.getWindow().setGravity(Gravity.BOTTOM);
                            }
                        } else {


                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + player.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            player.startActivity(intent);


                        }
                    }
                } else
                    Toast.makeText(player.getApplicationContext(), player.getString(R.string.pay_ad), Toast.LENGTH_SHORT).show();
                return;
            }
            case 12: {
                player.finish();
                return;
            }

        }

        final ActivityPlayer activityPlayer = player;
        AppHelper.applyClickEffect(view);
        // Title and duration are copied at click time, so the reward flow keeps the values of the
        // track playing now even if the player changes track before the ad finishes.
        final String title = activityPlayer.songTitle;
        final int duration = activityPlayer.duration;
        AlertDialog.Builder builder = new AlertDialog.Builder(activityPlayer, R.style.NewDialogSave);
        final View view2 = activityPlayer.getLayoutInflater().inflate(R.layout.dialog_rewards, null);
        builder.setView(view2).setCancelable(false);
        AlertDialog rewardDialog = builder.create();
        // show() is skipped while the player is finishing, but the listeners below are still
        // attached to the unshown dialog.
        if (!activityPlayer.isFinishing()) {
            rewardDialog.show();
            Window window = rewardDialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        LinearLayout l_rewarded = view2.findViewById(R.id.l_btn_rew);
        LinearLayout l_initial = view2.findViewById(R.id.l_txt_dialog);

        // The dialog starts with the reward button visible and the text layout hidden;
        // RewardClickListener swaps them when the button is tapped.
        l_rewarded.setVisibility(View.VISIBLE);
        l_initial.setVisibility(View.GONE);
        l_rewarded.setClickable(true);


        l_rewarded.setOnClickListener(new RewardClickListener(activityPlayer, l_rewarded, l_initial, title, duration, rewardDialog));
        // ActionClickListener kind 0 dismisses rewardDialog unless the player is finishing.
        view2.findViewById(R.id.close).setOnClickListener(new ActionClickListener(activityPlayer, rewardDialog, 0));


    }

}
