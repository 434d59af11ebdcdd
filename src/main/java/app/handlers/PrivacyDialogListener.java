/*
 * Handles the privacy dialog's buttons. Kind 0 records acceptance in preferences under
 * AcceptPrivacy, tells the main activity through onPrivacyAccepted and closes the dialog. Any
 * other kind opens the privacy policy page if an app can handle it, or shows a toast, and then
 * closes the dialog too.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AppHelper;

import net.andromo.dev524178.app500590.Activities.ActivityMain;

public final class PrivacyDialogListener implements View.OnClickListener {
    public final int kind;
    public final ActivityMain main;
    public final AlertDialog dialog;

    public PrivacyDialogListener(ActivityMain main, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.main = main;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) main.prefs.editor;
                editor.putBoolean("AcceptPrivacy", true);
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so the flag already reads true when onPrivacyAccepted runs.
                editor.apply();
                main.onPrivacyAccepted();
                dialog.cancel();
                return;
            }
        }

        Context baseContext = main.getApplicationContext();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy/"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (AppHelper.canHandleIntent(baseContext, intent)) {
            baseContext.startActivity(intent);
        } else {
            Toast.makeText(baseContext, "There is no app available", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();


    }
}
