/*
 * Walks the app's screens through Robolectric. The flows covered are the language picker and
 * notification permission route, the main screen's privacy dialog, the settings rows, the update
 * link and the two song lists. The helpers take the next started activity in order and check its
 * class, and may build that screen with its own intent so that its extras arrive. State passes
 * between screens through the app's shared preferences, which the test reads and seeds directly.
 */
package net.andromo.dev524178.app500590;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import app.db.FavouritesDb;

import java.time.Duration;

import net.andromo.dev524178.app500590.Activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the screens use, so the LanguagePref, editLanguage and
     * deepLink keys can be read or seeded here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);

    private static Intent opened(Activity from, Class<?> screen) {
        // Each call consumes the next recorded start, so consecutive calls check starts in the
        // order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, opened(from, screen)).setup().get();
    }

    private static <T extends Activity> T click(T a, int id) {
        a.findViewById(id).performClick();
        return a;
    }

    @Test
    public void languageAndNotificationRouteOn() {
        ActivityLanguage lang = setupActivity(ActivityLanguage.class);
        assertEquals(View.GONE, lang.findViewById(R.id.back).getVisibility());
        // Continue stays dimmed and does nothing until a language is picked.
        assertEquals(0.5f, lang.continueButton.getAlpha(), 0);
        assertFalse(click(lang, R.id.continue_button).isFinishing());
        click(lang, R.id.first_language);
        assertEquals(0, prefs.getInt("LanguagePref", -1));
        click(lang, R.id.second_language);
        // The stored value is not the button's position: the second button saves 2.
        assertEquals(2, prefs.getInt("LanguagePref", -1));
        int bg = shadowOf(lang.secondLanguageButton.getBackground()).getCreatedFromResId();
        assertEquals(R.drawable.background_circle_selector_native, bg);
        assertTrue(prefs.getBoolean("editLanguage", false));
        assertTrue(click(lang, R.id.continue_button).isFinishing());
        // Advances the looper 100 ms so that anything the continue click posted with a delay has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // SDK 35, permission not held: the permission screen, now in Spanish.
        PermissionNotification p = open(lang, PermissionNotification.class);
        assertEquals("Permitir", ((Button) p.findViewById(R.id.confirm)).getText().toString());
        click(p, R.id.confirm);
        assertEquals(22, shadowOf(p).getLastRequestedPermission().requestCode);
        // Empty results, as when the request is interrupted, still move on to the main screen and
        // finish.
        p.onRequestPermissionsResult(22, new String[0], new int[0]);
        opened(p, ActivityMain.class);
        assertTrue(p.isFinishing());
        opened(click(setupActivity(PermissionNotification.class), R.id.cancel), ActivityMain.class);
    }

    @Test
    public void mainAsksPrivacyOnce() {
        ActivityMain main = setupActivity(ActivityMain.class);
        // The list stays disabled until the privacy dialog is accepted.
        assertFalse(main.findViewById(R.id.list).isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The neutral button tries to open something that no app handles, so only a toast appears.
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
        // The neutral choice did not accept, so a new main screen asks again.
        main = setupActivity(ActivityMain.class);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(main.findViewById(R.id.list).isEnabled());
        assertFalse(dialog.isShowing());
        // Once accepted, a new main screen starts with the list enabled.
        main = setupActivity(ActivityMain.class);
        assertTrue(main.findViewById(R.id.list).isEnabled());
        opened(click(main, R.id.list), ActivityList.class);
        opened(click(main, R.id.favourites), ActivityFavourite.class);
        opened(click(main, R.id.apps), ActivityApps.class);
        opened(click(main, R.id.settings), ActivitySettings.class);
        assertTrue(main.isFinishing());
    }

    private static void shows(Activity screen, int text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches views whose text contains the string, ignoring case.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }

    @Test
    public void settingsRowsOpenTargets() {
        ActivitySettings s = setupActivity(ActivitySettings.class);
        shows(open(click(s, R.id.privacy), ActivityPrivacy.class), R.string.privacy_text);
        shows(open(click(s, R.id.apps), ActivityApps.class), R.string.apps_text);
        click(s, R.id.rate);
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
        // Registers a handler for plain-text sends so that share can start an activity instead of
        // failing to resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), new android.content.pm.ResolveInfo());
        String shared = shadowOf(click(s, R.id.share)).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The shared text carries the app name and ends with a link whose last parameter is the
        // package name.
        assertTrue(shared.contains(app.getString(R.string.app_name)) && shared.endsWith("=" + app.getPackageName()));
        ActivityLanguage lang = open(click(s, R.id.language), ActivityLanguage.class);
        // The back button shows only when language is opened from settings; on first start it is
        // GONE.
        assertEquals(View.VISIBLE, lang.findViewById(R.id.back).getVisibility());
        s = open(click(lang, R.id.back), ActivitySettings.class);
        opened(click(s, R.id.back), ActivityMain.class);
    }

    @Test
    public void updateOpensStoredLink() {
        UpdateActivity update = click(setupActivity(UpdateActivity.class), R.id.update);
        // With no deepLink stored, the button does nothing, not even a toast.
        assertNull(ShadowToast.getLatestToast());
        prefs.edit().putString("deepLink", "https://store.example/app").commit();
        click(update, R.id.update);
        // A stored link that no activity handles gives the same toast as the other missing-app
        // cases.
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://store.example/app"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(link, new android.content.pm.ResolveInfo());
        assertEquals(link.getData(), shadowOf(click(update, R.id.update)).getNextStartedActivity().getData());
    }

    private static Intent tap(Activity screen, int list, int position) {
        ListView view = screen.findViewById(list);
        // The count must be position + 1, so the tapped row is always the last one; the click
        // passes no view and id 0.
        assertEquals(position + 1, view.getCount());
        view.performItemClick(null, position, 0);
        return opened(screen, ActivityPlayer.class);
    }

    @Test
    public void listsOpenPlayerOnSongTapped() {
        Intent song = tap(setupActivity(ActivityList.class), R.id.songs, 1);
        assertEquals(app.getResources().getStringArray(R.array.song_sources)[1], song.getStringExtra("source"));
        // The favourites list is empty until a favourite is added to the database.
        assertEquals(0, ((ListView) setupActivity(ActivityFavourite.class).findViewById(R.id.favourites)).getCount());
        new FavouritesDb(app).addFavourite("Saved", "https://a.example/s.mp3");
        song = tap(setupActivity(ActivityFavourite.class), R.id.favourites, 0);
        assertEquals("Saved", song.getStringExtra("title"));
        assertEquals("https://a.example/s.mp3", song.getStringExtra("source"));
    }
}
