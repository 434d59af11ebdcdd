/*
 * Routes taps on the main screen's buttons to other screens, chosen by kind. Kind 0 opens the
 * list, 1 opens favourites after an interstitial ad step, 2 opens settings and closes the main
 * screen, and any other kind opens the apps screen. Each branch first plays AppHelper's click
 * effect on the tapped view.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.ads.AdIntentCallback;
import app.util.AppHelper;

import com.androidAd.adManager.AdNetworks.InterstitialAdManager;

import net.andromo.dev524178.app500590.Activities.ActivityApps;
import net.andromo.dev524178.app500590.Activities.ActivityFavourite;
import net.andromo.dev524178.app500590.Activities.ActivityList;
import net.andromo.dev524178.app500590.Activities.ActivityMain;
import net.andromo.dev524178.app500590.Activities.ActivitySettings;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMain main;

    public MainClickListener(ActivityMain main, int kind) {
        this.kind = kind;
        this.main = main;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {

                AppHelper.applyClickEffect(v);
                main.startActivity(new Intent(main.getApplicationContext(), ActivityList.class));
                return;
            }
            case 1: {
                AppHelper.applyClickEffect(v);

                final Intent intent = new Intent(main.getApplicationContext(), ActivityFavourite.class);
                // The favourites intent is not started here. It is handed to AdIntentCallback,
                // which is passed to InterstitialAdManager, so starting the screen is left to that
                // callback.
                AdIntentCallback adCallback = new AdIntentCallback(main, 4, intent);
                InterstitialAdManager.showAdWithDialog(main, v, adCallback);
                return;

            }
            case 2: {
                AppHelper.applyClickEffect(v);

                main.startActivity(new Intent(main.getApplicationContext(), ActivitySettings.class));
                main.finish();

                return;

            }

        }

        AppHelper.applyClickEffect(v);
        main.startActivity(new Intent(main.getApplicationContext(), ActivityApps.class));



    }
}
