/*
 * Sends explicit broadcasts to OwnNotificationDismissedReceiver and reads the changelog key from
 * the default preferences. An action that merely starts with the dismissed action leaves the key
 * unset, while the exact action stores 909 under it. The main looper is idled after each send,
 * because delivery happens only then.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import dralalio.launcher.ui.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class OwnNotificationDismissedReceiverTest {
    private static final String KEY = "dralalio.launcher.key.CHANGELOG_VERSION_CODE";

    @Before
    @After
    public void closeRegistry() throws Exception {
        new HomeActivityTest().closeRegistry();
    }

    /** The manifest's receiver marks the changelog read when its notification is dismissed, and ignores other actions. */
    @Test
    public void dismissingTheChangelogNotificationMarksItRead() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

        // setClass makes the broadcast explicit, reaching the receiver by class.
        app.sendBroadcast(new Intent("changelog_notification_dismissed_later").setClass(app, OwnNotificationDismissedReceiver.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // contains() is used rather than a default value, so any write at all, even 0, fails the
        // check.
        assertFalse(preferences.contains(KEY));

        app.sendBroadcast(new Intent("changelog_notification_dismissed").setClass(app, OwnNotificationDismissedReceiver.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(909, preferences.getInt(KEY, 0));
    }
}
