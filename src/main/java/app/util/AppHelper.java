/*
 * Static helpers for a press animation, a check that some activity resolves an intent,
 * notification permission checks, and opening this app's store page. When nothing can open the
 * store page, a toast is shown instead.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

public final class AppHelper {

    /** Shrinks the view briefly and lets it spring back, as a press feedback. */
    public static void applyClickEffect(View view) {
        // Two 80 ms steps: the view first scales down to 90%, then withEndAction starts the return
        // to full size once that step ends.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(80));
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean requiresNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on. Below
        // that this returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean hasNotificationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openStorePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking first avoids starting an intent that no activity resolves, and falls back to
        // the toast instead.
        if (canHandleIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "There is no app available", Toast.LENGTH_SHORT).show();
        }
    }
}
