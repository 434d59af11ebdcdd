package com.androidAd.adManager.AdNetworks;

import android.app.Activity;
import android.view.View;

/** Stand-in for the interstitial ad network: no ad is shown here, so the ad is done at once. */
public final class InterstitialAdManager {
    public static void showAdWithDialog(Activity activity, View view, Runnable onDone) {
        onDone.run();
    }
}
