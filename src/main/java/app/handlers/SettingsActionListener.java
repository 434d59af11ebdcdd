package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.andromo.dev524178.app500590.Activities.ActivityApps;
import net.andromo.dev524178.app500590.Activities.ActivityPrivacy;
import net.andromo.dev524178.app500590.Activities.ActivitySettings;
import app.util.AppHelper;

/**
 * Handles clicks on settings rows, picking the behaviour by action code: 0 opens the privacy
 * screen, 1 opens the store page, 2 shares the app as plain text, and any other value opens the
 * apps screen. Every branch first plays the click effect on the row's layout.
 */
public final class SettingsActionListener implements View.OnClickListener {
    public final int action;
    public final ActivitySettings settings;
    public final LinearLayout layout;

    public SettingsActionListener(ActivitySettings settings, LinearLayout layout, int action) {
        this.action = action;
        this.settings = settings;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // jump forward to ActivityPrivacy
            case 0: {
                AppHelper.applyClickEffect(layout);
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityPrivacy.class));
                break;
            }
            case 1: {
                AppHelper.applyClickEffect(layout);
                AppHelper.openStorePage(settings.getApplicationContext());
                break;
            }

            // Share our app
            case 2: {
                AppHelper.applyClickEffect(layout);
                Context applicationContext = settings.getApplicationContext();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The message joins three string resources with " : " separators and blank lines,
                // then appends the store listing address ending in this app's package name, so the
                // shared link points at the installed package.
                String text = applicationContext.getString(2131952048) + " : "
                        + applicationContext.getString(2131951645) + "\n\n"
                        + applicationContext.getString(2131952049)
                        + " : \n\nhttps://play.google.com/store/apps/details?id="
                        + applicationContext.getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                // The intent is started from the application context rather than an activity,
                // which requires FLAG_ACTIVITY_NEW_TASK; setFlags replaces any earlier flags, and
                // CLEAR_TOP is added only after it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Checking for a handler first avoids ActivityNotFoundException when no installed
                // app accepts plain-text sends; the user sees a toast instead.
                if (AppHelper.canHandleIntent(applicationContext, intent)) {
                    applicationContext.startActivity(intent);
                } else {
                    Toast.makeText(applicationContext, "There is no app available", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // jump forward to ActivityApps
            default: {
                AppHelper.applyClickEffect(layout);
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityApps.class));
                break;
            }
        }
    }
}
