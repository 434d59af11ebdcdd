package com.androidAd.adManager.AdNetworks;

import android.app.Activity;

/** Stand-in for the rewarded ad network: no ad is shown here, so the reward is granted at once. */
public final class RewardAdManager {
    public static void loadAndShowRewardAd(Activity activity, Runnable onReward) {
        onReward.run();
    }
}
