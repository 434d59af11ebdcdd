/*
 * Handles two unrelated clicks, chosen by kind. Kind 0 closes a dialog shown over a player screen,
 * and every other kind opens a deep link stored in shared preferences from an update screen. The
 * fields are set once in the constructor and read on each click. context and data are cast when
 * used, so their runtime types must match the kind or the click throws ClassCastException.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.prefs.PrefsHolder;

import java.util.List;

import net.andromo.dev524178.app500590.Activities.ActivityPlayer;
import net.andromo.dev524178.app500590.Activities.UpdateActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity context;
    public final Object data;



    public ActionClickListener(BaseActivity context, Object data, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {


                // For this kind, data must be the AlertDialog to close, and the tap does nothing
                // once the activity is finishing.
                if (!((ActivityPlayer) context).isFinishing()) {
                    ((AlertDialog) data).dismiss();
                }
                return;
            }
        }

        UpdateActivity activity = (UpdateActivity) context;
        PrefsHolder prefsHolder = (PrefsHolder) data;
        SharedPreferences preferences = (SharedPreferences) prefsHolder.preferences;
        // An absent or empty deepLink (the default is "") leaves the click with no effect.
        if (!preferences.getString("deepLink", "").isEmpty()) {
            String deepLink = preferences.getString("deepLink", "");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(deepLink));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Querying for matching activities before startActivity avoids
            // ActivityNotFoundException when no installed app can open the link; only
            // MATCH_DEFAULT_ONLY matches count.
            List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (queryIntentActivities.size() > 0) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.getApplicationContext(), "There is no app available", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
