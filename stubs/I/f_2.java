package I;

import android.app.Activity;

/** Stand-in for the support library's permission helper: asks the system directly. */
public final class f_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
