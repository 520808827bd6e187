package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AccountInfo;
import app.launcher.BillingHost;
import app.launcher.ClassKey;
import app.launcher.ClockFeedItem;
import app.launcher.DialogContext;
import app.launcher.DialogHost;
import app.launcher.DialogManager;
import app.launcher.Entitlement;
import app.launcher.LockScreenDefaults;
import app.launcher.NetworkKt;
import app.launcher.TestDevice;

import dralalio.launcher.R;

import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.morning_mode.MorningModeNotificationActivity;
import dralalio.launcher.sesame.SesameConfigActivity;
import dralalio.launcher.shortcut.AddItemActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import launcher.LookState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Each test starts the registry afresh: the process-wide records of what ran (the application's, androidx.startup's, WorkManager's) are cleared too. */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    /** The HOME activity starts the registry (androidx.startup's initializer) and is themed from it, and is tracked only while resumed. */
    @Test
    public void startsThemedFromTheRegistryAndIsTrackedWhileResumed() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();

        assertTrue(activity.getContextWrapperFactory() instanceof LookState);
        assertTrue(activity.getBaseContext() instanceof ContextThemeWrapper);
        assertSame(activity.getRootView(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(activity.getComponentRegistry().pendingTransitions.contains(activity));

        controller.pause();
        assertFalse(activity.getComponentRegistry().pendingTransitions.contains(activity));
    }

    /** The HOME activity shows the screen host's list: its adapter in the recycler view, the home screen's clock item laid out first, and the large fab. */
    @Test
    public void showsTheHomeScreensList() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertSame(activity.screenController.itemStore, list.getAdapter());
        assertTrue(activity.screenController.itemStore.getItems().get(0) instanceof ClockFeedItem);
        RecyclerView.ViewHolder clock = list.findViewHolderForAdapterPosition(0);
        assertSame(list, clock.itemView.getParent());
        assertSame(activity.largeFab, activity.findViewById(R.id.large_fab));
    }

    /** The Sesame config activity shows nothing: it sends the user to this launcher's home screen and closes. */
    @Test
    public void sesameConfigSendsTheUserHomeAndCloses() {
        SesameConfigActivity activity = Robolectric.buildActivity(SesameConfigActivity.class).setup().get();

        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("dralalio.launcher", home.getPackage());
        assertTrue(home.getBooleanExtra("dralalio.launcher.launchedItself", false));
        assertTrue(activity.isFinishing());
    }

    /** The access-denied screen offers sign-in while no account is held, and closes once the account has an active entitlement. */
    @Test
    public void accessDeniedClosesOnceTheAccountIsEntitled() {
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        assertEquals(activity.getText(R.string.access_denied_sign_in), activity.positiveButton.getText());
        assertFalse(activity.isFinishing());

        BillingHost host = (BillingHost) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(LockScreenDefaults.class), null);
        UUID user = UUID.randomUUID();
        BillingHost.update(host, new AccountInfo(user, null, "user", new Entitlement(false, false, false), null, 0));
        assertEquals(activity.getText(R.string.access_denied_refresh_access), activity.positiveButton.getText());
        assertFalse(activity.isFinishing());

        BillingHost.update(host, new AccountInfo(user, null, "user", new Entitlement(true, true, false), null, 0));
        assertTrue(activity.isFinishing());
        assertEquals(user.toString(), activity.contentTextView.getText().toString());
    }

    /** The access-denied screen's "Switch launcher" opens the system's home-app settings. */
    @Test
    public void accessDeniedSwitchLauncherOpensTheHomeAppSettings() {
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        activity.negativeButton.performClick();
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    /** The morning-mode notification's activity shows its themed layout and closes at once. */
    @Test
    public void morningModeNotificationActivityClosesAtOnce() {
        MorningModeNotificationActivity activity = Robolectric.buildActivity(MorningModeNotificationActivity.class).create().get();
        assertNotNull(activity.getRootView());
        assertTrue(activity.isFinishing());
    }

    /** The permission-usage screen (the system's VIEW_PERMISSION_USAGE) shows the named group's details in a dialog of its own context. */
    @Test
    public void permissionUsageShowsTheGroupDetails() {
        Intent intent = new Intent().putExtra(Intent.EXTRA_PERMISSION_GROUP_NAME, "android.permission-group.CALENDAR");
        PermissionUsageActivity activity = Robolectric.buildActivity(PermissionUsageActivity.class, intent).setup().get();

        DialogManagerImpl manager = (DialogManagerImpl) activity.getActivityHost();
        assertTrue(manager.currentDialog() instanceof DialogHost);
        assertEquals(DialogContext.PERMISSION_USAGE_DETAILS, manager.currentDialog().owner);
        // The activity observes the manager and puts the dialog's sheet in its root view.
        assertSame(activity.getRootView(), manager.shownSheet.rootView.getParent());
        assertFalse(activity.isFinishing());
    }

    /** The permission-usage screen closes with its dialog: its Okay, or BACK. */
    @Test
    public void permissionUsageFinishesWithItsDialog() {
        Intent intent = new Intent().putExtra(Intent.EXTRA_PERMISSION_GROUP_NAME, "android.permission-group.CALENDAR");
        PermissionUsageActivity okay = Robolectric.buildActivity(PermissionUsageActivity.class, intent).setup().get();
        ((DialogManagerImpl) okay.getActivityHost()).shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(okay.isFinishing());
        PermissionUsageActivity back = Robolectric.buildActivity(PermissionUsageActivity.class, intent).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    /** The wallpaper collection closes when its manifest can't be fetched (its server is down), rather than showing an empty list. */
    @Test
    public void wallpaperCollectionClosesWhenTheManifestCantBeFetched() throws Exception {
        backend.WallpaperStandIn.startAndPointApp().stop();
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        System.clearProperty("dralalio.launcher.wallpapers");
        assertTrue(activity.isFinishing());
    }

    /** The add-item screen, opened without a pin request, shows the app's error dialog in its root view and closes. */
    @Test
    public void addItemWithoutAPinRequestReportsAndCloses() {
        AddItemActivity activity = Robolectric.buildActivity(AddItemActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        DialogManagerImpl manager = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        assertTrue(manager.currentDialog() instanceof DialogHost);
        assertSame(activity.getRootView(), manager.shownSheet.rootView.getParent());
    }
}
