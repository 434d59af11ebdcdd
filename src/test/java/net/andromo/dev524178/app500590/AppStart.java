/*
 * Starts the packaged app in Robolectric the way a launcher would, then follows its first
 * navigation to the screen it routes to. It prints both activity names.
 */
package net.andromo.dev524178.app500590;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here: the launcher activity as Android resolves it, then the screen
 * it routes to. Not part of the test suite; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's main launcher activity. If there is none, this gives null and
        // the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets the splash's posted work run so that its navigation has been requested.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if the splash started nothing, which makes the next line fail.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ", reached screen: " + screen.getClass().getSimpleName());
    }
}
