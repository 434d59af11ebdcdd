/*
 * Checks where the splash screen sends a user, based on stored preferences and the notification
 * permission. Each route() builds a fresh splash, so every call sees the preferences and grants
 * set up before it: first language, then permission, then main.
 */
package net.andromo.dev524178.app500590;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import net.andromo.dev524178.app500590.Activities.ActivityLanguage;
import net.andromo.dev524178.app500590.Activities.ActivityMain;
import net.andromo.dev524178.app500590.Activities.ActivitySplash;
import net.andromo.dev524178.app500590.Activities.PermissionNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /** Starts the splash, lets its LaunchTask run, and returns the screen it opened. */
    private static String route() {
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartOpensLanguageThenMainOrPermission() {
        // With fresh preferences, no language has been chosen yet.
        assertEquals(ActivityLanguage.class.getName(), route());
        Application app = RuntimeEnvironment.getApplication();
        // Marks the language as chosen; without the notification permission, the splash then
        // routes to the permission screen.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("editLanguage", true).commit();
        assertEquals(PermissionNotification.class.getName(), route());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(ActivityMain.class.getName(), route());
    }
}
