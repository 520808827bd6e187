/*
 * Drives the launcher's home activity under Robolectric from an emptied default preference store
 * to check the first-start terms dialog end to end: what it shows, how BACK, Accept, Decline and
 * its links behave, and that a second start skips it. Each test builds HomeActivity with setup()
 * and then advances the main looper with idle before reading views, because the dialog arrives and
 * leaves through posted work and animation. reset brackets every test, and tap and idle are
 * helpers shared by both tests.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The first-start terms dialog (FirstStartDialog): home starts under it until the terms are accepted. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Before
    @After
    public void reset() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    /** A fresh install: the terms' acceptance that TestDevice stores for the other tests goes. */
    private static SharedPreferences freshInstall() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the cleared store is in place before the activity is
        // built and reads it.
        prefs.edit().clear().commit();
        return prefs;
    }

    /**
     * The dialog covers home with its texts and the navigation bar hidden; BACK keeps it; Accept stores the analytics
     * consent, applies the favourites' editor and slides the dialog away (taking the taps meanwhile; nothing of it stays
     * drawn); a new start shows home directly.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void acceptingTheTermsOpensTheFavouritesEditorOnce() throws Exception {
        SharedPreferences prefs = freshInstall();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // setup() has already resumed the activity; 3000 ms of looper time lets the posted dialog
        // appear.
        idle(3000);
        View dialog = home.rootView.findViewById(R.id.terms_container);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("Accept", ((TextView) home.rootView.findViewById(R.id.button_positive)).getText().toString());
        assertEquals("By tapping Accept you agree to the Terms of service and the Privacy policy.",
                ((TextView) home.rootView.findViewById(R.id.legal_text)).getText().toString());
        assertTrue((home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // The parent is the layer that later slides away, so its elevation is the one that must
        // exceed the large button's.
        assertTrue("drawn over home's button", ((View) dialog.getParent()).getZ() > home.largeFab.getZ());

        // BACK must neither remove the dialog (the same view is still found) nor finish the
        // activity.
        home.onBackPressed();
        idle(100);
        assertSame(dialog, home.rootView.findViewById(R.id.terms_container));
        assertFalse(home.isFinishing());

        // Accept tapped; while the dialog slides away, a tap where the editor's "Add widget" row lies beneath lands on it.
        View sliding = (View) dialog.getParent();
        home.rootView.findViewById(R.id.button_positive).performClick();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // Runs one task at a time so the loop can stop mid-slide: it ends once the sliding layer
        // has an animation and a row has been found, or after 200 tasks. findViewsWithText
        // appends, so rows can collect repeats, and only the first entry is used.
        for (int i = 0; i < 200 && (sliding.getAnimation() == null || rows.isEmpty()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            home.rootView.findViewsWithText(rows, "Add widget", View.FIND_VIEWS_WITH_TEXT);
        }
        // The editor is already current while the terms view is still attached; this overlap is
        // when the tap has to reach the editor.
        Object editor = home.screenController.getCurrentScreen();
        assertTrue(editor instanceof SetupTask);
        assertSame(dialog, home.rootView.findViewById(R.id.terms_container));
        // getLocationInWindow fills at with the row's top-left corner in window coordinates, and
        // adding 10 to each puts the tap inside the row: a row at (0, 300) is tapped at (10, 310).
        int[] at = new int[2];
        rows.get(0).getLocationInWindow(at);
        tap(home, at[0] + 10, at[1] + 10);
        idle(2000);
        assertTrue(prefs.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        assertSame(editor, home.screenController.getCurrentScreen());
        // The dialog manager is looked up in the root scope by its class key. No current dialog
        // and no terms_container view together mean the dialog was removed, not merely hidden.
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        assertNull(dialogs.currentDialog());
        assertNull(home.rootView.findViewById(R.id.terms_container));
        // Nothing of the dialog and its exit layers stays drawn over the editor.
        View window = home.getWindow().getDecorView();
        // The whole window is rendered into a bitmap, which native graphics mode makes a real
        // drawing, and every pixel is compared exactly with niagara_ocean; a single match fails.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        int ocean = home.getColor(R.color.niagara_ocean);
        assertFalse("the dialog drawn over the editor", java.util.Arrays.stream(pixels).anyMatch(pixel -> pixel == ocean));
        assertEquals(0, home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The second start follows the destroyed first activity with no freshInstall call, so home
        // must come up without the terms container.
        controller.destroy();
        TestDevice.reset();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(3000);
        assertNull(again.rootView.findViewById(R.id.terms_container));
    }

    /** The legal text's links open their addresses; Decline leaves the launcher. */
    @Test
    public void linksOpenTheirAddressesAndDeclineCloses() throws Exception {
        freshInstall();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(3000);
        TextView legal = home.rootView.findViewById(R.id.legal_text);
        LinkSpan[] links = ((Spanned) legal.getText()).getSpans(0, legal.getText().length(), LinkSpan.class);
        // Exactly two LinkSpan ranges are expected in the legal text.
        assertEquals(2, links.length);
        StringBuilder opened = new StringBuilder();
        // getNextStartedActivity pops the intent that each click started, so reading it right
        // after each onClick pairs the span's visible text with the data it opened. The expected
        // string also fixes the order in which getSpans returns the spans.
        for (LinkSpan link : links) {
            link.onClick(legal);
            Spanned text = (Spanned) legal.getText();
            opened.append(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link))).append(": ")
                    .append(shadowOf(home).getNextStartedActivity().getDataString()).append("; ");
        }
        assertEquals("Privacy policy: https://app.example/privacy; Terms of service: https://app.example/tos; ", opened.toString());

        // Decline finishes the activity at once, with no looper idle needed.
        home.rootView.findViewById(R.id.button_negative).performClick();
        assertTrue(home.isFinishing());
    }

    /**
     * Both events share one down time, and the UP is stamped 50 ms later, well short of a long
     * press. Because they are sent to the decor view, they pass through every layer in the window,
     * the dialog's included.
     */
    private static void tap(HomeActivity home, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Advances the main looper in 50 ms steps, millis/50 of them rounded up (3000 gives 60). A 5
     * ms real sleep after each step gives background threads time to post their results; 0 runs no
     * step at all.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }
}
