package app.handlers;

import android.content.Intent;
import android.view.View;

import net.andromo.dev524178.app500590.Activities.ActivityLanguage;
import net.andromo.dev524178.app500590.Activities.ActivityMain;
import net.andromo.dev524178.app500590.Activities.ActivitySettings;

/**
 * Leaves the settings screen. Action 0 opens the language screen and any other value returns to
 * the main screen.
 */
public final class SettingsNavigationListener implements View.OnClickListener {
    public final int action;
    public final ActivitySettings settings;

    public SettingsNavigationListener(ActivitySettings ref, int setting) {
        this.action = setting;
        this.settings = ref;
    }

    @Override
    public final void onClick(View v) {
        ActivitySettings ref = this.settings;
        switch (this.action) {

            // jump to ActivityLanguage
            case 0: {
                Intent intent = new Intent(ref.getApplicationContext(), ActivityLanguage.class);
                // Marks that the language screen was opened from settings.
                intent.putExtra("EXTRA_SETTINGS", true);
                ref.startActivity(intent);
                // Finishing here keeps settings off the back stack.
                ref.finish();
                break;
            }

            // jump back to ActivityMain
            default:
                ref.startActivity(new Intent(ref.getApplicationContext(), ActivityMain.class));
                ref.finish();
                break;

        }
    }
}
