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
    private static final long DAY = 86_400_000L;
    private final TimeZone zone = TimeZone.getDefault();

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
        long offset = Math.floorMod(5 * 3_600_000L - 1000 - now % DAY, DAY);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= DAY / 2 ? offset - DAY : offset), "morning"));
        DialogManagerImpl dialogs = (DialogManagerImpl) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        dialogs.shownSheet.rootView.findViewById(R.id.button_positive).performClick();
        idle();

        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertNull(notifications.getNotification(null, 2));
        Thread.sleep(1100);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Notification notification = notifications.getNotification(null, 2);
        assertNotNull(notification);

        notification.contentIntent.send();
        assertEquals(MorningModeNotificationActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        notification.deleteIntent.send();
        idle();
        assertNull(notifications.getNotification(null, 2));
        MorningModeScheduler scheduler = (MorningModeScheduler) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(MorningModeScheduler.class), null);
        assertNull(scheduler.pendingTask);
    }

    /** Turned on before joining the wellbeing initiative, morning mode shows the privacy sheet; its "Count me in" row joins and closes it. */
    @Test
    public void privacySheetRowJoinsTheWellbeingInitiative() {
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
        assertFalse(dialogs.shownSheet instanceof ChoiceSheet);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
