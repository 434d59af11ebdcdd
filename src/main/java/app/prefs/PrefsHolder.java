/*
 * Opens the private preferences file named after the package and creates one editor from it, which
 * is then reused. The sleep timer's on flag, end time and index are read and written through these
 * two.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences and their editor, with the sleep timer's stored state.
 */
public final class PrefsHolder {
    /**
     * Both fields are typed as Object, so callers cast them to SharedPreferences or
     * SharedPreferences.Editor.
     */
    public final Object preferences;
    public final Object editor;

    public PrefsHolder(Context context) {
        SharedPreferences shared = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.preferences = shared;
        this.editor = shared.edit();
    }

    public boolean isSleepTimerSet() {
        return ((SharedPreferences) preferences).getBoolean("sleepTimer", false);
    }

    /**
     * All three keys are written in one apply(), which saves in the background.
     */
    public void setSleepTimer(boolean on, long endTime, int index) {
        ((SharedPreferences.Editor) editor).putBoolean("sleepTimer", on)
                .putLong("sleepTime", endTime).putInt("sleepIndex", index).apply();
    }
}
