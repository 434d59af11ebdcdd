/*
 * Starts a rewarded ad from the reward dialog's button. It swaps the button layout for the text
 * layout, then passes the track title, duration and dialog, captured when the dialog was built, to
 * a RewardCallback given to RewardAdManager.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import app.rewards.RewardCallback;

import com.androidAd.adManager.AdNetworks.RewardAdManager;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;

public final class RewardClickListener implements View.OnClickListener {

    public final ActivityPlayer player;
    public final LinearLayout rewardLayout, textLayout;
    public final AlertDialog dialog;
    public final String title;
    public final int duration;


    public RewardClickListener(ActivityPlayer activityPlayer, LinearLayout rewardLayout, LinearLayout textLayout, String title, int duration, AlertDialog dialog) {
        this.player = activityPlayer;
        this.rewardLayout = rewardLayout;
        this.textLayout = textLayout;
        this.title = title;
        this.duration = duration;
        this.dialog = dialog;

    }


    @Override
    public void onClick(View v) {
        rewardLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.VISIBLE);
        // The button stays hidden and unclickable after this; nothing here makes it visible or
        // clickable again.
        rewardLayout.setClickable(false);
        RewardCallback rewardCallback = new RewardCallback(player, title, duration, dialog);
        RewardAdManager.loadAndShowRewardAd(player, rewardCallback);
    }
}
