/*
 * Update prompt whose only button runs ActionClickListener kind 1 with this activity and its
 * PrefsHolder.
 */
package net.andromo.dev524178.app500590.Activities;

import android.os.Bundle;

import app.handlers.ActionClickListener;
import app.handlers.BaseActivity;
import app.prefs.PrefsHolder;

import net.andromo.dev524178.app500590.R;

public class UpdateActivity extends BaseActivity {
    public PrefsHolder prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Created before the listener, which receives this same instance.
        prefs = new PrefsHolder(this);
        findViewById(R.id.update).setOnClickListener(new ActionClickListener(this, prefs, 1));
    }
}
