package app.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import net.andromo.dev524178.app500590.Activities.PermissionNotification;
import app.util.AppHelper;

/**
 * Handles the confirm and cancel buttons of the notification permission screen.
 */
public final class NotificationPermissionListener implements View.OnClickListener {
    public final int action;
    public final PermissionNotification notification;

    public NotificationPermissionListener(PermissionNotification notification, int action) {
        this.action = action;
        this.notification = notification;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 calls proceed directly only when the permission is already granted or not
        // required. Otherwise it requests the permission with request code 22 and does not proceed
        // here. Any other action proceeds without asking.
        switch (this.action) {
            // User has clicked on confirm button
            case 0:

                // Only ask for the notification permission where the system requires it.
                if (AppHelper.requiresNotificationPermission()) {

                    // Does the app have the notification permission or not?
                    if (notification.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {

                        // Yes, it has the permission, so we proceed directly
                        notification.proceed();

                    } else {

                        // No, it does not have the permission, so we otherwise request the grant
                        notification.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 22);
                    }

                } else {

                    // No permission needed, so we can proceed automatically.
                    notification.proceed();
                }


                break;

            // Cancel button. Proceed directly.
            default:
                notification.proceed();
                break;
        }
    }

}
