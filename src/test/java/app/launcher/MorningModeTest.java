/*
 * Drives morning mode end to end on a Robolectric home screen. Each test starts HomeActivity,
 * requests morning mode through the manager from the root scope and confirms the sheet the dialog
 * manager shows. It then checks the notification, the privacy sheet or the prompt shown before an
 * app launch. The default time zone is swapped for a made-up one, so the local clock lands at a
 * chosen time of day without touching the system clock. After each user step, idle() runs the
 * main-looper tasks the code under test posted.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.morning_mode.MorningModeNotificationActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.ArrayList;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MorningModeTest {
    /**
     * Milliseconds in a day; epoch millis modulo this give the UTC time of day that the zone
     * offsets below are measured from.
     */
    private static final long DAY = 86_400_000L;
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs both before and after each test, so no test starts with, or leaves behind, a shifted
     * zone; the registry reset is the one HomeActivityTest uses.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TimeZone.setDefault(zone);
        new HomeActivityTest().closeRegistry();
    }

    /** Turned on a second before 05:00, morning mode notifies at the first screen-on after it; a tap opens its activity, dismissing ends it. */
    @Test
    public void morningModeNotifiesAtTheMorningsFirstScreenOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // What the "morningmode" secret command runs (SecretCommandHandler needs the home list, not built yet).
        ((MorningModeManager) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MorningModeManager.class), null))
                .requestMorningMode(LazyUtils.getLifecycleScope(activity));
        idle();

        // The local time zone puts the clock a second before 05:00.
        long now = System.currentTimeMillis();
        // Raw zone offset that makes local time 04:59:59. For example, at 10:00:00 UTC, 5h − 1s −
        // 10h = −18,001,000 ms. floorMod turns that into 68,399,000, which the next line folds
        // back to −18,001,000, and 10:00:00 − 5:00:01 = 04:59:59.
        long offset = Math.floorMod(5 * 3_600_000L - 1000 - now % DAY, DAY);
        // Offsets of half a day or more are moved down by a day, so the zone stays within twelve
        // hours of UTC; the value is under a day, so the int cast cannot overflow.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= DAY / 2 ? offset - DAY : offset), "morning"));
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        // The zone is changed before this confirming click, so morning mode is turned on at
        // 04:59:59 local time.
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        idle();

        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Before the morning starts there must be no notification with id 2.
        assertNull(notifications.getNotification(null, 2));
        // A real sleep, because local time comes from the wall clock: after 1.1 s it is past
        // 05:00, so the screen-on below is the morning's first.
        Thread.sleep(1100);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Notification notification = notifications.getNotification(null, 2);
        assertNotNull(notification);

        // Tapping the notification must start MorningModeNotificationActivity;
        // getNextStartedActivity takes that launch off the shadow's queue of started intents.
        notification.contentIntent.send();
        assertEquals(MorningModeNotificationActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Dismissing must remove the notification and leave the scheduler with no pending task.
        notification.deleteIntent.send();
        idle();
        assertNull(notifications.getNotification(null, 2));
        MorningModeScheduler scheduler = (MorningModeScheduler) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MorningModeScheduler.class), null);
        assertNull(scheduler.pendingTask);
    }

    /** Turned on before joining the wellbeing initiative, morning mode shows the privacy sheet; its "Count me in" row joins and closes it. */
    @Test
    public void privacySheetRowJoinsTheWellbeingInitiative() {
        // Same setup as the first test but with the time zone untouched; confirming the first
        // sheet leads on to the privacy sheet.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((MorningModeManager) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MorningModeManager.class), null))
                .requestMorningMode(LazyUtils.getLifecycleScope(activity));
        idle();
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        idle();

        ArrayList<View> rows = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, activity.getString(R.string.button_count_me_in), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        idle();
        UploadState wellbeing = (UploadState) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(UploadState.class), null);
        assertTrue(wellbeing.isOptedIn());
        // Once the user has joined, the dialog manager's current sheet must no longer be a
        // ChoiceSheet.
        assertFalse(dialogs.shownSheet instanceof ChoiceSheet);
    }

    /** Morning mode started (turned on at 06:00), a tap on an app asks first: "Restrict Maps" opens nothing, "Open anyway" opens it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAppTappedInMorningModeOpensOnlyOnOpenAnyway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestDevice.install(app, "com.example.maps", "Maps");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((MorningModeManager) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MorningModeManager.class), null))
                .requestMorningMode(LazyUtils.getLifecycleScope(activity));
        idle();
        // Same offset formula without the one-second lead, so local time is exactly 06:00 and
        // morning mode is already running once confirmed.
        long offset = Math.floorMod(6 * 3_600_000L - System.currentTimeMillis() % DAY, DAY);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= DAY / 2 ? offset - DAY : offset), "morning"));
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        activity.findViewById(R.id.large_fab).performClick();
        ArrayList<View> maps = new ArrayList<>();
        // Polls until a view with the text "Maps" appears. Each round advances the main looper by
        // 50 ms of fake time and sleeps 10 ms of real time, for at most 300 rounds (15 s fake,
        // about 3 s real). If the view never appears, maps.get(0) below throws.
        for (int i = 0; i < 300 && maps.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
            activity.getWindow().getDecorView().findViewsWithText(maps, "Maps", View.FIND_VIEWS_WITH_TEXT);
        }
        // Positive button first, then negative. Each round taps the app again, checks the prompt
        // button's text, presses it and reads the next started activity.
        for (int button : new int[] {R.id.button_positive, R.id.button_negative}) {
            ((View) maps.get(0).getParent()).performClick();
            idle();
            assertEquals(button == R.id.button_positive ? "Restrict Maps" : "Open anyway",
                    ((android.widget.TextView) dialogs.shownSheet.rootView.findViewById(button)).getText().toString());
            dialogs.shownSheet.rootView.findViewById(button).performClick();
            idle();
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            // "Restrict Maps" must start nothing (null), while "Open anyway" must launch the Maps
            // package.
            assertEquals(button == R.id.button_positive ? null : "com.example.maps", started == null ? null : started.getComponent().getPackageName());
        }
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
