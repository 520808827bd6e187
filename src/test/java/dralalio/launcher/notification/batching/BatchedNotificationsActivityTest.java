/*
 * Opens the batched notifications screen the way a user would, from the summary notification the
 * listener posts, and checks its rows, dismiss button and text expansion, plus the home screen's
 * summary card. openTheScreenFromTheSummary does the whole setup: a test app, batching
 * preferences, home, the listener, a silent post, a backdated batch check, the reminder fed back
 * to the listener, then the screen built from the summary's content intent. Work runs both on the
 * main looper and off it, so every wait alternates idling with 10 ms sleeps, capped at 300 rounds.
 * find and texts walk the view tree depth first.
 */
package dralalio.launcher.notification.batching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.TestDevice;

import dralalio.launcher.notification.DeviceSnoozeShadow;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.NotificationListenerTest;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceSnoozeShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchedNotificationsActivityTest {
    private static final String MAIL = "com.example.mail";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by openTheScreenFromTheSummary so the card test can reach the home screen's list.
     */
    private HomeActivity home;

    @Before
    @After
    public void closeRegistry() throws Exception {
        new HomeActivityTest().closeRegistry();
    }

    /**
     * With batching on, an app's notification is held; once the batch time has come, the launcher's summary comes back and
     * the real summary is posted: it opens the batched screen, which lists the held notification under its app.
     */
    @Test
    public void theSummaryOpensTheScreenThatListsTheHeldNotification() throws Exception {
        // The text becomes the held notification's content text.
        BatchedNotificationsActivity screen = openTheScreenFromTheSummary("Lunch at noon?");
        RecyclerView rows = shownRows(screen, 1);
        assertEquals(1, rows.getChildCount());
        List<String> texts = texts(rows.getChildAt(0));
        // "Mail" is the label TestDevice.install gave the package; "New mail" is the title.
        assertTrue(texts.toString(), texts.contains("Mail"));
        assertTrue(texts.toString(), texts.contains("New mail"));
        assertTrue(texts.toString(), texts.contains("Lunch at noon?"));
    }

    /** The screen's dismiss button dismisses the whole batch: the summary goes and the screen, shown again, lists nothing. */
    @Test
    public void theDismissButtonEmptiesTheBatch() throws Exception {
        BatchedNotificationsActivity screen = openTheScreenFromTheSummary("Lunch at noon?");
        shownRows(screen, 1);

        // button_positive in the screen's root view is its dismiss button.
        screen.getRootView().findViewById(dralalio.launcher.R.id.button_positive).performClick();
        RecyclerView rows = shownRows(screen, 0);
        assertEquals(0, rows.getChildCount());
        // Id 0 is the summary; dismissing the batch removes it from the manager.
        assertEquals(null, Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0));
    }

    /** A tap on a row opens it to show its whole text over more lines; a second tap closes it to one line again. */
    @Test
    public void aTapOnARowOpensItsWholeTextAndASecondClosesIt() throws Exception {
        // Long enough to wrap at the 480-pixel width shownRows lays out.
        String text = "Lunch at noon? The new place on the corner has a table for us by the window, and soup until two.";
        BatchedNotificationsActivity screen = openTheScreenFromTheSummary(text);
        // Each row is looked up through shownRows again after a click; its loop runs at least
        // once, so the screen is measured and laid out anew before the line count is read.
        shownRows(screen, 1).getChildAt(0).performClick();
        TextView body = shownRows(screen, 1).getChildAt(0).findViewById(dralalio.launcher.R.id.body_text_view);
        assertEquals(text, body.getText().toString());
        assertTrue(body.getLineCount() > 1);

        shownRows(screen, 1).getChildAt(0).performClick();
        assertEquals(1, ((TextView) shownRows(screen, 1).getChildAt(0).findViewById(dralalio.launcher.R.id.body_text_view)).getLineCount());
    }

    /** Home's card "Your notification summary has arrived": its Show reads the batch (off the main thread) and posts the summary anew. */
    @Test
    public void theSummaryCardsShowPostsTheBatchAgain() throws Exception {
        openTheScreenFromTheSummary("Lunch at noon?");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Kept to compare by identity: a re-post puts a new Notification object under id 0.
        Notification summary = Shadows.shadowOf(manager).getNotification(0);
        RecyclerView list = home.findViewById(dralalio.launcher.R.id.recycler_view);
        // The home list is laid out at 1080 by 4000 so its cards, the summary card among them,
        // exist as child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A card is picked by its visible text; its title_button_view is the Show button
            // clicked.
            if (texts(list.getChildAt(i)).contains(app.getString(dralalio.launcher.R.string.notification_summary_arrived))) {
                list.getChildAt(i).findViewById(dralalio.launcher.R.id.title_button_view).performClick();
            }
        }
        // Waits up to 300 rounds for id 0 to hold a different object than before the click.
        for (int i = 0; i < 300 && Shadows.shadowOf(manager).getNotification(0) == summary; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotSame(summary, Shadows.shadowOf(manager).getNotification(0));
    }

    /** Waits until the screen shows a list of {@code count} rows (laid out as a screen would) and returns it. */
    private RecyclerView shownRows(BatchedNotificationsActivity screen, int count) throws Exception {
        RecyclerView rows = null;
        // Keeps going while no list is found, its row count differs or it isn't attached; after
        // 300 rounds it returns what it has, and only a missing list fails.
        for (int i = 0; i < 300 && (rows == null || rows.getChildCount() != count || !rows.isAttachedToWindow()); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            rows = find(screen.getRootView(), RecyclerView.class);
            if (rows != null) {
                View root = screen.getWindow().getDecorView();
                // Exact 480 by 800 specs give the list a fixed size to lay its rows into.
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
            }
            Thread.sleep(10);
        }
        assertNotNull(rows);
        return rows;
    }

    private BatchedNotificationsActivity openTheScreenFromTheSummary(String text) throws Exception {
        // Registers the package with the label "Mail" that the row shows.
        TestDevice.install(app, MAIL, "Mail");
        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        DeviceSnoozeShadow device = Shadow.extract(listener);
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle("New mail").setContentText(text).build();
        StatusBarNotification posted = new StatusBarNotification(MAIL, MAIL, 1, null, 10123, 0, 0, notification, Process.myUserHandle(), 0);
        // Listed as active first, so the batcher has a notification to snooze.
        device.addActiveNotification(posted);
        listener.onNotificationPosted(posted, NotificationListenerTest.rankingOf(posted.getKey(), NotificationManager.IMPORTANCE_LOW));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The batch time has come (the last check was eight hours ago): the launcher's reminder summary comes back.
        prefs.edit().putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", System.currentTimeMillis() - 8 * 3600_000L).commit();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Read right after the commit, with no idle, id 0 already holds the reminder.
        Notification reminder = Shadows.shadowOf(manager).getNotification(0);
        assertNotNull(reminder);
        // The reminder is handed back as a post from this app's own package, with id 0 and this
        // process's uid, as the system would deliver the launcher's own notification to its
        // listener.
        StatusBarNotification summary = new StatusBarNotification(app.getPackageName(), app.getPackageName(), 0, null,
                Process.myUid(), 0, 0, reminder, Process.myUserHandle(), 0);
        listener.onNotificationPosted(summary, NotificationListenerTest.rankingOf(summary.getKey(), NotificationManager.IMPORTANCE_LOW));
        Notification batch = null;
        // The summary that carries a contentIntent is the one that opens the screen; the loop
        // waits for it.
        for (int i = 0; i < 300 && batch == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Notification shown = Shadows.shadowOf(manager).getNotification(0);
            if (shown != null && shown.contentIntent != null) {
                batch = shown;
            }
            Thread.sleep(10);
        }
        assertNotNull(batch);

        // The PendingIntent's shadow gives the Intent it wraps; the activity is built from that
        // same Intent, extras included.
        Intent opened = Shadows.shadowOf(batch.contentIntent).getSavedIntent();
        assertEquals(BatchedNotificationsActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(BatchedNotificationsActivity.class, opened).setup().get();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself first, then its children in order; returns the first match or
        // null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only the TextView's own visibility is checked, not its parents', so text inside a hidden
        // group still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
