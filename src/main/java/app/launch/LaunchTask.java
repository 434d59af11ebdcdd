/*
 * Runnable whose kind picks the work. Kinds 0 to 3 pass the target to a static method on the
 * target's own class, kind 4 leaves the language picker for the next screen, and any other kind
 * routes from the splash screen. Both routing paths open ActivityMain unless AppHelper says a
 * notification permission is required and not yet granted, in which case PermissionNotification
 * opens. Both then finish the activity they started from.
 */
package app.launch;

import android.content.Intent;
import android.content.SharedPreferences;

import app.util.AppHelper;

import com.unity3d.services.ads.operation.show.ShowOperationState;

import net.andromo.dev524178.app500590.Activities.ActivityLanguage;
import net.andromo.dev524178.app500590.Activities.ActivityMain;
import net.andromo.dev524178.app500590.Activities.ActivitySplash;
import net.andromo.dev524178.app500590.Activities.PermissionNotification;

public final class LaunchTask implements Runnable {


    public final int kind;
    /**
     * Typed as Object because its runtime class depends on kind; each branch casts it, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object target;

    public LaunchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ShowOperationState.a((ShowOperationState) target);
                return;
            }
            case 1: {
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) target);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) target);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.k_2.b((com.applovin.impl.sdk.k_2) target);
                return;
            }
            case 4: {
                // Runs 100 ms after the language picker's continue button, which has already
                // called finish() on this activity.
                final ActivityLanguage activityLanguage = (ActivityLanguage) target;
                if (AppHelper.requiresNotificationPermission()) {
                    if (AppHelper.hasNotificationPermission(activityLanguage)) {

                        activityLanguage.startActivity(new Intent(activityLanguage.getApplicationContext(), ActivityMain.class));

                    } else {
                        activityLanguage.startActivity(new Intent(activityLanguage.getApplicationContext(), PermissionNotification.class));


                    }
                } else {

                    activityLanguage.startActivity(new Intent(activityLanguage.getApplicationContext(), ActivityMain.class));

                }
                activityLanguage.finish();
                return;
            }

        }

        // if a language has already been chosen the main activity is launched, else the language activity
        final ActivitySplash activitySplash = (ActivitySplash) target;
            // Set once the user has picked a language
            boolean edit_language_flag = ((SharedPreferences) activitySplash.prefs.preferences).getBoolean("editLanguage", false);
            // The routing inside this branch must stay in step with kind 4, since both choose
            // between ActivityMain and PermissionNotification the same way.
            if (edit_language_flag) {
                if (AppHelper.requiresNotificationPermission()) {
                    if (AppHelper.hasNotificationPermission(activitySplash)) {

                        activitySplash.startActivity(new Intent(activitySplash.getApplicationContext(), ActivityMain.class));

                    } else {
                        activitySplash.startActivity(new Intent(activitySplash.getApplicationContext(), PermissionNotification.class));

                    }
                } else {

                    activitySplash.startActivity(new Intent(activitySplash.getApplicationContext(), ActivityMain.class));

                }
                activitySplash.finish();


            } else {
                // Going to the picker skips the permission check here; that check happens in kind
                // 4 once a language is chosen and continue is tapped.
                activitySplash.startActivity(new Intent(activitySplash.getApplicationContext(), ActivityLanguage.class));

                activitySplash.finish();

            }
        }
}
