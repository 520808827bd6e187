package dralalio.launcher.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import app.launcher.ClassKey;
import app.launcher.HomeScreen;
import app.launcher.NetworkKt;
import app.launcher.ScreenHost;
import app.launcher.TestDevice;

import dralalio.launcher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /** Each test starts the registry afresh (as HomeActivityTest does). */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /** The settings screen's root lists its pages; the look page opens with its rows. */
    @Test
    public void opensWithItsPages() {
        SettingsActivity activity = openLook();
        for (int title : new int[] {R.string.pref_icon_pack, R.string.icon_shape, R.string.pref_icon_size, R.string.pref_font,
                R.string.pref_wallpapers, R.string.pref_offset_wallpaper, R.string.pref_background_color_mode}) {
            row(activity, title);
        }
    }

    /** Hide favorites labels, toggled on the look page, reaches the home screen's labels. */
    @Test
    public void hideLabelsReachesTheHomeScreen() {
        SettingsActivity activity = openLook();
        HomeScreen home = (HomeScreen) ((ScreenHost) lookup(ScreenHost.class)).getRootScreen();
        assertFalse(home.getHideLabels());
        row(activity, R.string.pref_hide_favorites_labels_v2).performClick();
        assertTrue(home.getHideLabels());
    }

    /** A Pro row (hide status bar) stays off for an unpaid user: the toggle is refused and nothing is stored. */
    @Test
    public void proRowStaysLockedForAnUnpaidUser() {
        SettingsActivity activity = openLook();
        View hideStatusBar = row(activity, R.string.pref_hide_status_bar);
        hideStatusBar.performClick();
        assertFalse(((Checkable) hideStatusBar).isChecked());
        assertFalse(((SharedPreferences) lookup(SharedPreferences.class)).contains("dralalio.launcher.key.HIDE_STATUS_BAR"));
    }

    /** Shift wallpaper, toggled on the look page, reaches the look state (the wallpaper offset follows it). */
    @Test
    public void shiftWallpaperReachesTheLookState() {
        SettingsActivity activity = openLook();
        launcher.LookState look = (launcher.LookState) lookup(app.launcher.IconPackInit.class);
        assertFalse(look.getShiftWallpaper());
        row(activity, R.string.pref_offset_wallpaper).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(look.getShiftWallpaper());
    }

    /** The icon shape row opens the shape sheet; picking the circle reaches IconSettings, which redraws the icons in it. */
    @Test
    public void iconShapeReachesIconSettings() {
        SettingsActivity activity = openLook();
        lookup(app.launcher.IconShapeSettings.class);
        Object before = app.launcher.ShapeState.pathString.get();
        row(activity, R.string.icon_shape).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> options = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(options, activity.getString(R.string.icon_shape_circle), View.FIND_VIEWS_WITH_TEXT);
        ((View) options.get(0).getParent()).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((SharedPreferences) lookup(SharedPreferences.class)).getInt("dralalio.launcher.key.ICON_SHAPE", 3) == 2);
        assertFalse(before.equals(app.launcher.ShapeState.pathString.get()));
    }

    /** Unpaid, the Pro row (hide status bar) shows the feature preview; its purchase button opens the Pro screen. */
    @Test
    public void aProRowOpensTheProScreen() {
        SettingsActivity activity = openLook();
        row(activity, R.string.pref_hide_status_bar).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(buttons, activity.getString(R.string.purchase_pro_unlock_feature), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), started.getComponent().getClassName());
    }

    /** With the remote "show Pro badge" setting on, an unpaid user's Pro row carries the Pro badge before its title. */
    @Test
    public void proRowsShowTheBadge() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        ((app.launcher.SettingsStore4) lookup(app.launcher.SettingsStore3.class)).preferences.edit().putString("show_pro_features_badge", "true").commit();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        SettingsActivity activity = openLook();
        CharSequence text = ((TextView) row(activity, R.string.pref_hide_status_bar)).getText();
        assertTrue(text instanceof android.text.Spanned
                && ((android.text.Spanned) text).getSpans(0, 1, app.launcher.DrawableSpan.class).length == 1);
    }

    /** Opened from home as a user would, the settings root lists the look and advanced pages; the advanced page's rows act. */
    @Test
    public void advancedPageOpensAndItsRowsAct() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_look);
        row(activity, R.string.pref_advanced).performClick();
        android.app.Application app = activity.getApplication();
        row(activity, R.string.pref_select_home).performClick();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS,
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getAction());
        row(activity, R.string.pref_app_info).performClick();
        android.content.Intent info = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        org.junit.Assert.assertEquals("package:dralalio.launcher", info.getDataString());
        // Uninstall shows the uninstall sheet first (contact us, uninstall).
        row(activity, R.string.uninstall_launcher).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(R.string.pref_contact_us), View.FIND_VIEWS_WITH_TEXT);
        org.junit.Assert.assertEquals(1, rows.size());
    }

    /**
     * The root's home widget row opens the home widget sheet: its clock switch reaches DeviceProfile (the favourites'
     * top padding follows it); without notification access the media player row opens the access settings.
     */
    @Test
    public void homeWidgetSheetOpensAndItsRowsAct() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_home_widget).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.launcher.DeviceProfile profile = (app.launcher.DeviceProfile) lookup(app.launcher.DeviceProfile.class);
        assertTrue(profile.showClock);
        sheetRow(activity, R.string.pref_show_clock).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(profile.showClock);
        sheetRow(activity, R.string.pref_media_player).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * With the notification listener bound and access given, the root's notifications page opens: its notifications row
     * shows the notifications sheet, its summary row the summary sheet, which draws its batching buttons.
     */
    @Test
    public void notificationsPageOpensTheNotificationAndSummarySheets() {
        SettingsActivity activity = openNotifications();
        row(activity, R.string.notifications).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.pref_notification_previews);
        row(activity, R.string.notification_summary).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheetRow(activity, R.string.notification_summary_no_missing_out);
        sheetRow(activity, R.string.button_keep_disabled);
    }

    /** The notifications sheet's summary switch, turned on with the listener bound, starts batching. */
    @Test
    public void theSummarySwitchStartsBatching() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        SettingsActivity activity = openNotifications();
        row(activity, R.string.notifications).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The page has a row of that title too: the sheet's own tile is the one.
        java.util.ArrayList<View> tiles = new java.util.ArrayList<>();
        ((dralalio.launcher.dialog.DialogManagerImpl) lookup(app.launcher.DialogManager.class)).shownSheet.rootView
                .findViewsWithText(tiles, activity.getString(R.string.notification_summary), View.FIND_VIEWS_WITH_TEXT);
        ((View) tiles.get(0).getParent()).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((SharedPreferences) lookup(SharedPreferences.class)).getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false));
        org.junit.Assert.assertNotNull(dralalio.launcher.notification.NotificationListener.getListener().summaryBatcher);
    }

    /** Home started, the notification listener bound as the system binds it (access given), the settings' notifications page. */
    private static SettingsActivity openNotifications() {
        Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new android.content.ComponentName(app, dralalio.launcher.notification.NotificationListener.class).flattenToString());
        Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get().onListenerConnected();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.notifications).performClick();
        return activity;
    }

    /** A shown sheet's row whose title is the given text. */
    private static View sheetRow(SettingsActivity activity, int title) {
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        rows.removeIf(view -> !((TextView) view).getText().toString().equals(activity.getString(title)));
        org.junit.Assert.assertEquals(activity.getString(title), 1, rows.size());
        return (View) rows.get(0).getParent();
    }

    private static SettingsActivity openLook() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, R.string.pref_category_look).performClick();
        return activity;
    }

    private static Object lookup(Class type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** The shown page's row whose text starts with the title. */
    private static View row(SettingsActivity activity, int title) {
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.controller.contentView).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i);
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(activity.getString(title))) {
                return view;
            }
        }
        throw new AssertionError("no row " + activity.getString(title));
    }
}
