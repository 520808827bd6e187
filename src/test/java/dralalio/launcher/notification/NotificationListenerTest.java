/*
 * Drives NotificationListener through its service callbacks under Robolectric and checks what it
 * leaves in the registry and the notification manager. Each test writes preferences, runs
 * androidx.startup's provider, creates the service and connects it before posting. The main looper
 * is idled after each callback, so work the listener queued there has run before the assertions.
 * rankingOf builds the RankingMap sent with each post and is reused by the other tests in this
 * package.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.startup.InitializationProvider;

import app.launcher.ClassKey;
import app.launcher.NetworkKt;
import app.launcher.NotificationBatch;
import app.launcher.NotificationDotsController;
import app.launcher.PackageKey;

import dralalio.launcher.ui.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {
    private static final String MAIL = "com.example.mail";

    /**
     * Closing before and after every test keeps a registry made by one test from reaching the
     * next.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        new HomeActivityTest().closeRegistry();
    }

    /** With dots on, an app's posted notification is held under its package for the dots controller, and goes when it is removed. */
    @Test
    public void postedNotificationPutsADotOnItsAppUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        // The provider's authority is the package name plus ".androidx-startup"; setting it up
        // runs the app's startup initializers after the preferences are written and before the
        // service exists.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Robolectric's create() only runs onCreate, so the connect callback is called by hand
        // before any post.
        listener.onListenerConnected();

        Notification notification = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").build();
        // Arguments: package, op package, id 1, no tag, uid, pid, score, notification, user, post
        // time; getKey() is built from user, package, id, tag and uid, so the ranking below is
        // keyed to match.
        StatusBarNotification posted = new StatusBarNotification(MAIL, MAIL, 1, null, 10123, 0, 0, notification, Process.myUserHandle(), 0);
        NotificationListenerService.RankingMap ranking = rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_DEFAULT);
        listener.onNotificationPosted(posted, ranking);
        // Without this idle the dots controller could be read before the listener's queued work
        // has reached it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        NotificationDotsController dots = (NotificationDotsController) NetworkKt.koinInstance.scopeRegistry.rootScope
                .get(null, ClassKey.of(NotificationDotsController.class), null);
        NotificationBatch batch = dots.getDotsForKey(new PackageKey(MAIL, Process.myUserHandle()));
        assertEquals(1, batch.items.size());
        assertEquals(posted.getKey(), batch.current.getKey());

        listener.onNotificationRemoved(posted, ranking, NotificationListenerService.REASON_CANCEL);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.getDotsForKey(new PackageKey(MAIL, Process.myUserHandle())).items.isEmpty());
    }

    /** With batching on (silent notifications too), an app's silent notification is held by the batcher, not shown as a dot, and the summary is posted. */
    @Test
    public void batchingHoldsTheNotificationAndPostsTheSummary() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true)
                .putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        // Granted so the listener is allowed to post the summary checked at the end.
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // A non-null batcher right after connecting shows the batching preferences took effect.
        assertNotNull(listener.summaryBatcher);

        Notification notification = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").build();
        StatusBarNotification posted = new StatusBarNotification(MAIL, MAIL, 1, null, 10123, 0, 0, notification, Process.myUserHandle(), 0);
        // Low importance makes this a silent post, which the silent-batching preference lets the
        // batcher hold.
        listener.onNotificationPosted(posted, rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_LOW));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // No batch under the package means no dot: the batcher holds the notification instead of
        // the dots groups.
        assertNull(listener.groups.getBatch(new PackageKey(MAIL, Process.myUserHandle())));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(Shadows.shadowOf(manager).getNotification(0));
    }

    /** The system's ranking of one notification, as it comes with the post: it may show a badge. */
    public static NotificationListenerService.RankingMap rankingOf(String key, int importance) {
        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        // Ranking exposes no setters, so its private fields are set by reflection; the map finds a
        // ranking by mKey, which must equal the post's getKey() for the listener to get it.
        ReflectionHelpers.setField(ranking, "mKey", key);
        ReflectionHelpers.setField(ranking, "mShowBadge", true);
        ReflectionHelpers.setField(ranking, "mImportance", importance);
        return new NotificationListenerService.RankingMap(new NotificationListenerService.Ranking[] {ranking});
    }
}
