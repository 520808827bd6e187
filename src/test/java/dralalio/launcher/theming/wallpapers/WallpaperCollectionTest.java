/*
 * Robolectric tests that drive the wallpaper collection screen against a local WallpaperStandIn
 * server, which each test starts before it runs and stops afterwards. Device state is reset on
 * both sides of every test, and the system property is cleared after it so that later tests in the
 * same JVM start without it. Because wallpapers load in the background, each test advances through
 * the waitFor polling helper rather than asserting right after a click.
 */
package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ClassKey;
import app.launcher.ClickEvent;
import app.launcher.LookScreen;
import app.launcher.NetworkKt;
import app.launcher.PreferenceActionHandler;
import app.launcher.TestDevice;

import dralalio.launcher.R;

import java.util.ArrayList;

import backend.WallpaperStandIn;

import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCollectionTest {
    private WallpaperStandIn server;

    @Before
    public void startServer() throws Exception {
        TestDevice.reset();
        server = WallpaperStandIn.startAndPointApp();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // System properties are process-wide, so leaving this set would carry into later tests.
        System.clearProperty("dralalio.launcher.wallpapers");
        TestDevice.reset();
    }

    /**
     * Polls up to 500 times with 20 ms sleeps, about ten seconds in all, and idles the main looper
     * each round so callbacks posted by background loading can run; on timeout it returns quietly
     * and the assertion that follows reports the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The look screen's wallpaper-collection row opens the collection, which lists the server's two wallpapers;
     * tapping the first shows it large with the apply buttons.
     */
    @Test
    public void theCollectionListsTheServersWallpapers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Building HomeActivity first fills the dependency registry that the LookScreen lookup
        // below reads from.
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestDevice.beginBehindLifetimeCheck();
        LookScreen look = (LookScreen) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(LookScreen.class), null);
        // The click goes through the preference handler with an event that has no view, so only
        // the handler's own action runs.
        new PreferenceActionHandler(look, 2).onClick(new ClickEvent(null));
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        // The started intent is resolved through the package manager, so the check holds whether
        // the intent is explicit or implicit.
        assertEquals(WallpaperCollectionActivity.class.getName(),
                app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        // The activity is built from the captured intent so it starts just as it would have been
        // launched.
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class, opened).setup().visible().get();
        RecyclerView grid = activity.recyclerView;
        // Both counts are needed: the adapter receives the server's entries first, and the
        // children appear only after layout.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.getChildCount() == 2);
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(0).performClick();
        waitFor(() -> activity.largeFab.isShown());
        assertTrue(activity.smallFab.isShown());
        assertEquals(View.VISIBLE, activity.expandedWallpaperView.getVisibility());
        // The title comes from the server's first entry, the one that was tapped.
        assertEquals("dusk", activity.wallpaperInfo.title);
    }

    /**
     * Applying the first wallpaper to the home screen (the apply-to sheet's row) sets it on the device's wallpaper
     * manager, leaves the lock screen's alone, and closes the screen.
     */
    @Test
    public void applyingAWallpaperSetsItAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built directly, without going through the look screen, because this test only covers
        // applying.
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().visible().get();
        RecyclerView grid = activity.recyclerView;
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        waitFor(() -> activity.largeFab.isShown());
        // The user applies it once it shows (the full image loaded).
        waitFor(() -> activity.expandedWallpaperView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        activity.largeFab.performClick();
        ArrayList<View> rows = new ArrayList<>();
        waitFor(() -> {
            // Polled because the apply-to sheet is inflated after the fab click, and its row is
            // found by its visible text.
            activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(R.string.wallpaper_target_home),
                    View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        // The sheet's row holding that title.
        View row = rows.get(0);
        // The matched view is the row's text, so this climbs up to the ancestor that carries the
        // click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        assertNotNull(Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(16, Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // A null lock-screen bitmap shows that only the system flag was written.
        assertNull(Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
