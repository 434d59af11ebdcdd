/*
 * Wraps each activity's base context in one whose locale comes from the stored "LanguagePref"
 * integer. A value of 2 gives "es", and any other value gives "en", including the default 0 when
 * the key is missing.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.prefs.PrefsHolder;

import java.util.Locale;

/**
 * Every screen's base: shows it in the language chosen on the language screen ("LanguagePref" 2 is
 * the second language, anything else the first).
 */
public class BaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        int language = ((SharedPreferences) new PrefsHolder(base).preferences).getInt("LanguagePref", 0);
        // The configuration is copied, so the base context's own configuration stays untouched.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language == 2 ? "es" : "en"));
        // This runs in attachBaseContext, so resources already resolve in the chosen locale by the
        // time onCreate runs.
        super.attachBaseContext(base.createConfigurationContext(config));
    }
}
