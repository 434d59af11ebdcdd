/*
 * Start screen that shows the splash layout, sets prefs and then posts LaunchTask kind 5 to the
 * main looper. Because the task is posted, launch work starts only after onCreate has returned.
 */
package net.andromo.dev524178.app500590.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.handlers.BaseActivity;
import app.launch.LaunchTask;
import app.prefs.PrefsHolder;

import net.andromo.dev524178.app500590.R;

public class ActivitySplash extends BaseActivity {
    public PrefsHolder prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new PrefsHolder(this);
        new Handler(Looper.getMainLooper()).post(new LaunchTask(this, 5));
    }
}
