/*
 * Settings screen in which the privacy, rate, share and apps rows go to SettingsActionListener by
 * index, together with the row view itself. The language and back views go to
 * SettingsNavigationListener as 0 and 1.
 */
package net.andromo.dev524178.app500590.Activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import app.handlers.BaseActivity;
import app.handlers.SettingsActionListener;
import app.handlers.SettingsNavigationListener;

import net.andromo.dev524178.app500590.R;

public class ActivitySettings extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        int[] rows = {R.id.privacy, R.id.rate, R.id.share, R.id.apps};
        // Index i is the action kind, so the rows must keep this order.
        for (int i = 0; i < 4; i++) {
            LinearLayout row = findViewById(rows[i]);
            row.setOnClickListener(new SettingsActionListener(this, row, i));
        }
        findViewById(R.id.language).setOnClickListener(new SettingsNavigationListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new SettingsNavigationListener(this, 1));
    }
}
