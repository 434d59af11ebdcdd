/*
 * Screen that only shows the apps layout, with the rest of its behaviour inherited from
 * BaseActivity.
 */
package net.andromo.dev524178.app500590.Activities;

import android.os.Bundle;

import app.handlers.BaseActivity;

import net.andromo.dev524178.app500590.R;

public class ActivityApps extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
    }
}
