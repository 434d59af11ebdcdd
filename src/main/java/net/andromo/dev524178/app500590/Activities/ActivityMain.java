/*
 * Home screen with four buttons, which MainClickListener handles by index: 0 list, 1 favourites, 2
 * settings and 3 apps. Until the AcceptPrivacy preference is true, every button is disabled and a
 * privacy dialog that cannot be cancelled is shown. PrivacyDialogListener handles that dialog's
 * accept and read-policy buttons, and onPrivacyAccepted turns the four buttons back on.
 */
package net.andromo.dev524178.app500590.Activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.handlers.BaseActivity;
import app.handlers.MainClickListener;
import app.handlers.PrivacyDialogListener;
import app.prefs.PrefsHolder;

import net.andromo.dev524178.app500590.R;

public class ActivityMain extends BaseActivity {
    public PrefsHolder prefs;
    /**
     * Filled in onCreate in the same order as ids, so index i here matches listener index i.
     */
    private final View[] buttons = new View[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new PrefsHolder(this);
        int[] ids = {R.id.list, R.id.favourites, R.id.settings, R.id.apps};
        for (int i = 0; i < 4; i++) {
            buttons[i] = findViewById(ids[i]);
            buttons[i].setOnClickListener(new MainClickListener(this, i));
        }
        // Privacy was already accepted, so the buttons stay enabled and no dialog is shown.
        if (((SharedPreferences) prefs.preferences).getBoolean("AcceptPrivacy", false)) {
            return;
        }
        for (View button : buttons) {
            button.setEnabled(false);
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_text).setCancelable(false)
                .setPositiveButton(R.string.accept, null).setNeutralButton(R.string.read_policy, null).show();
        // Own listeners replace the dialog's, so the handlers decide when it closes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PrivacyDialogListener(this, dialog, 0));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new PrivacyDialogListener(this, dialog, 1));
    }

    /**
     * Re-enables all four buttons; it relies on onCreate having filled the buttons array first.
     */
    public void onPrivacyAccepted() {
        for (View button : buttons) {
            button.setEnabled(true);
        }
    }
}
