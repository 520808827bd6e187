/*
 * Checks how the batcher hides a held notification by snoozing it, and how it brings it back when
 * batching is switched off. DeviceSnoozeShadow, bound through @Config, records each snooze as a
 * string of key and duration in snoozes and holds the active notifications the listener reports.
 * postSilentNotificationWithBatchingOn fills the listener, device and posted fields, and each test
 * calls it first.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSnoozeShadow.class)
public class NotificationSnoozeTest {
    private static final String MAIL = "com.example.mail";
    /**
     * JUnit makes a new instance per test, so these fields come from that test's Robolectric
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private NotificationListener listener;
    private DeviceSnoozeShadow device;
    private StatusBarNotification posted;

    @Before
    @After
    public void closeRegistry() throws Exception {
        new HomeActivityTest().closeRegistry();
    }

    /** With batching on (silent ones too), the home screen started and the listener connected, an app's silent notification is posted. */
    private void postSilentNotificationWithBatchingOn() {
        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The home screen is set up before the service is created, as the batched screen's tests
        // also do.
        Robolectric.buildActivity(HomeActivity.class).setup();
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        // The shadow bound to this listener by the @Config entry; it records the snoozes the
        // assertions read.
        device = Shadow.extract(listener);
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").build();
        posted = new StatusBarNotification(MAIL, MAIL, 1, null, 10123, 0, 0, notification, Process.myUserHandle(), 0);
        // Listed as active before the post, so the snooze has a notification to take away and
        // later to bring back.
        device.addActiveNotification(posted);
        listener.onNotificationPosted(posted, NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_LOW));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A held notification is snoozed for a day, off the shown ones, and the batch (what the batched screen loads) lists it. */
    @Test
    public void aHeldNotificationIsSnoozedAndTheBatchListsIt() throws Exception {
        postSilentNotificationWithBatchingOn();

        // 86400000 ms is 24 hours; List.of equality also means exactly one snooze was made.
        assertEquals(List.of(posted.getKey() + " for 86400000"), device.snoozes);
        assertEquals(0, listener.getActiveNotifications().length);
        // Loaded off the main thread, as the batched screen's updater loads it.
        List<?> batch = Executors.newSingleThreadExecutor().submit(() -> listener.summaryBatcher.loadSnoozedNotifications().value).get();
        assertEquals(1, batch.size());
        assertEquals(posted.getKey(), ((app.launcher.NotificationItem) batch.get(0)).getKey());
    }

    /** Batching turned off, the batcher stops and brings its held notifications back (a 1 ms snooze each). */
    @Test
    public void turningBatchingOffBringsTheHeldNotificationsBack() throws Exception {
        postSilentNotificationWithBatchingOn();

        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false).commit();
        // Switching batching off takes effect asynchronously, so this idles and sleeps 10 ms up to
        // 300 times until a 1 ms snooze of the key appears.
        for (int i = 0; i < 300 && !device.snoozes.contains(posted.getKey() + " for 1"); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(listener.summaryBatcher);
        assertTrue(device.snoozes.contains(posted.getKey() + " for 1"));
        // After the 1 ms snooze the notification is active again and first in the listener's
        // array.
        assertEquals(posted.getKey(), listener.getActiveNotifications()[0].getKey());
    }
}
