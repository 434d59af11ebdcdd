/*
 * Notification permission screen whose confirm and cancel buttons go to
 * NotificationPermissionListener as 0 and 1. proceed opens ActivityMain and finishes this screen,
 * so back does not return here.
 */
package net.andromo.dev524178.app500590.Activities;

import android.content.Intent;
import android.os.Bundle;

import app.handlers.BaseActivity;
import app.handlers.NotificationPermissionListener;

import net.andromo.dev524178.app500590.R;

public class PermissionNotification extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.confirm).setOnClickListener(new NotificationPermissionListener(this, 0));
        findViewById(R.id.cancel).setOnClickListener(new NotificationPermissionListener(this, 1));
    }

    public void proceed() {
        startActivity(new Intent(this, ActivityMain.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 22 moves on, and it does so whether the permission was granted or not.
        if (requestCode == 22) {
            proceed();
        }
    }
}
