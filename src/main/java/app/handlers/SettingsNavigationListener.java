/*
 * Leaves the settings screen on click and finishes it so it does not stay on the back stack:
 * action 0 opens the language screen and any other action returns to the main screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import net.andromo.dev524178.app500590.Activities.ActivityLanguage;
import net.andromo.dev524178.app500590.Activities.ActivityMain;
import net.andromo.dev524178.app500590.Activities.ActivitySettings;

public final class SettingsNavigationListener implements View.OnClickListener {
    public final int action;
    public final ActivitySettings settings;

    public SettingsNavigationListener(ActivitySettings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {

            // jump to ActivityLanguage
            case 0: {
                Intent intent = new Intent(settings.getApplicationContext(), ActivityLanguage.class);
                // Marks this launch with EXTRA_SETTINGS set to true, which lets the language
                // screen tell an entry from settings apart from other launches.
                intent.putExtra("EXTRA_SETTINGS", true);
                settings.startActivity(intent);
                settings.finish();
                break;
            }

            // jump back to ActivityMain
            default:
                settings.startActivity(new Intent(settings.getApplicationContext(), ActivityMain.class));
                settings.finish();
                break;

        }
    }
}
