/*
 * Drives a language picker. Kinds 0 and 1 are the two language buttons, kind 2 is the continue
 * button, and any other kind leaves for the settings screen. Choosing a language highlights its
 * button, makes continue fully opaque, sets the activity's languageSelected flag and saves the
 * choice. Continue acts only once that flag is set. The saved editLanguage flag is what the splash
 * routing in LaunchTask reads to skip the picker on later launches.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.launch.LaunchTask;
import app.util.AppHelper;

import net.andromo.dev524178.app500590.Activities.ActivityLanguage;
import net.andromo.dev524178.app500590.Activities.ActivitySettings;
import net.andromo.dev524178.app500590.R;

public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivityLanguage language;

    public LanguageClickListener(ActivityLanguage language, int kind) {
        this.kind = kind;
        this.language = language;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                AppHelper.applyClickEffect(v);
                language.languageSelected = true;
                language.firstLanguageButton.setBackgroundResource(R.drawable.background_circle_selector_native);
                language.secondLanguageButton.setBackgroundResource(R.drawable.background_circle_selector);
                language.continueButton.setAlpha(1f);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) language.prefs.editor;
                // The first button stores 0 and the second stores 2, not 1, so any code reading
                // LanguagePref must expect these two values.
                editor.putInt("LanguagePref", 0);
                editor.putBoolean("editLanguage", true);
                editor.apply();
                return;
            }
            case 1: {
                AppHelper.applyClickEffect(v);
                language.languageSelected = true;
                language.firstLanguageButton.setBackgroundResource(R.drawable.background_circle_selector);
                language.secondLanguageButton.setBackgroundResource(R.drawable.background_circle_selector_native);
                language.continueButton.setAlpha(1f);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) language.prefs.editor;
                editor.putInt("LanguagePref", 2);
                editor.putBoolean("editLanguage", true);
                editor.apply();
                return;
            }
            case 2: {

                AppHelper.applyClickEffect(v);

                // Without a prior choice the continue tap is ignored. With one, the picker
                // finishes and LaunchTask kind 4 runs 100 ms later on this thread's looper to open
                // the next screen.
                if (language.languageSelected) {
                    language.finish();
                    new Handler().postDelayed(new LaunchTask(language, 4), 100);
                }
                return;
            }

        }

        language.startActivity(new Intent(language.getApplicationContext(), ActivitySettings.class));
        language.finish();
    }
}
