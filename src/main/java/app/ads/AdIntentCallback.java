/*
 * Defers starting an activity: run() calls startActivity on the held ActivityMain with the held
 * intent, and only when kind is 4. Every other kind does nothing.
 */
package app.ads;

import android.content.Intent;

import net.andromo.dev524178.app500590.Activities.ActivityMain;

/**
 * Runs when the interstitial is done. kind 4 opens the intent it holds.
 */
public final class AdIntentCallback implements Runnable {
    public final ActivityMain main;
    public final int kind;
    public final Intent intent;

    public AdIntentCallback(ActivityMain main, int kind, Intent intent) {
        this.main = main;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (kind == 4) {
            main.startActivity(intent);
        }
    }
}
