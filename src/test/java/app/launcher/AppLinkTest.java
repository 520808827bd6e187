package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppLinkTest {
    private static final String KEY = "dralalio.launcher.key.PRESS_HOME_TO_SEARCH";

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    /** A shared command link opens the home screen, which asks to run the command; "Run" runs it, and a turn doesn't ask again. */
    @Test
    public void sharedCommandLinkRunsTheCommandOnceConfirmed() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/app-link/secret-command?cmd=presshometosearch"));
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, link).setup();
        HomeActivity activity = home.get();
        TestDevice.beginBehindLifetimeCheck();
        ResolveInfo target = activity.getPackageManager().resolveActivity(new Intent(link).setPackage(activity.getPackageName()), 0);
        assertEquals(HomeActivity.class.getName(), target.activityInfo.name);
        idle();
        SharedPreferences prefs = (SharedPreferences) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(SharedPreferences.class), null);
        assertFalse(prefs.getBoolean(KEY, false));

        ArrayList<View> run = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(run, activity.getString(R.string.secret_command_dialog_button_run), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, run.size());
        // Home made by the link shows its confirmation above its round button.
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        assertTrue(dialogs.shownSheet.rootView.getZ() > activity.getFab().getZ());
        run.get(0).performClick();
        idle();
        assertTrue(prefs.getBoolean(KEY, false));
        // Answered once: a home made anew by a turn doesn't ask again.
        home.recreate();
        idle();
        run.clear();
        home.get().getWindow().getDecorView().findViewsWithText(run, activity.getString(R.string.secret_command_dialog_button_run), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, run.size());
    }

    /** A link's confirmation on the running home, shown through a turn of the device: Run runs the command in the home made anew. */
    @Test
    public void aLinksConfirmationRunsItsCommandAfterATurn() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestDevice.beginBehindLifetimeCheck();
        home.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/app-link/secret-command?cmd=Analytics%20Id")));
        idle();
        home.recreate();
        idle();
        ArrayList<View> found = new ArrayList<>();
        home.get().getWindow().getDecorView().findViewsWithText(found, home.get().getString(R.string.secret_command_dialog_button_run), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        found.clear();
        // The consent is read off the main thread: its dialog comes when that read ends.
        for (int i = 0; i < 300 && found.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
            home.get().getWindow().getDecorView().findViewsWithText(found, home.get().getString(R.string.dialog_analytics_title), View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, found.size());
    }

    /** A shared "/hidden" link, run: the hidden apps (none: the spacer alone) are listed in the search state, as typed there; BACK gives home back. */
    @Test
    public void sharedHiddenLinkListsTheHiddenAppsUntilBack() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/app-link/secret-command?cmd=hidden"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        idle();
        ArrayList<View> run = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(run, activity.getString(R.string.secret_command_dialog_button_run), View.FIND_VIEWS_WITH_TEXT);
        run.get(0).performClick();
        idle();
        assertSame(LauncherMode.SEARCH, activity.screenController.getScreenState());
        assertEquals(1, activity.screenController.getAdapter().getItems().size());
        activity.onBackPressed();
        assertSame(LauncherMode.HOME, activity.screenController.getScreenState());
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
