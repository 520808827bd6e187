/*
 * Checks under Robolectric that ProBadgeTracker's proBadgeEnabled flag follows two inputs: a
 * string setting written to SettingsStore4's preferences and the entitlement on the account set on
 * a ModelProvider. The tracker is built before either input changes, so the test shows it reacting
 * to later updates and not just to values read at construction.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProBadgeTrackerTest {
    @Test
    public void theBadgeShowsOnlyWhenTheSettingIsTrueAndTheAccountIsNotSubscribed() {
        Application context = RuntimeEnvironment.getApplication();
        SettingsStore4 settings = new SettingsStore4(context);
        ModelProvider accounts = new ModelProvider();
        ProBadgeTracker tracker = new ProBadgeTracker(accounts, settings);
        // With the setting unset and no account, the flag starts false.
        assertFalse(tracker.proBadgeEnabled);

        settings.preferences.edit().putString("show_pro_features_badge", "true").commit();
        // Idling the main looper runs any work queued on it before the next assertion.
        ShadowLooper.idleMainLooper();
        assertTrue(tracker.proBadgeEnabled);

        Entitlement[] seen = new Entitlement[1];
        // The one-element array lets the lambda record what it receives, since a captured local
        // must be effectively final.
        tracker.listeners.add((EntitlementListener) entitlement -> seen[0] = entitlement);
        Entitlement active = new Entitlement(true, true, false);
        accounts.setAccountInfo(new AccountInfo(UUID.randomUUID(), null, "user", active, new AccountInfo.State(true), 1));
        // assertSame shows the listener got the very Entitlement object, and that it arrived
        // before setAccountInfo returned.
        assertSame(active, seen[0]);
        // The setting is still "true", so the flag turns false only because the entitlement is an
        // active subscription.
        assertFalse(tracker.proBadgeEnabled);

        // An active entitlement that isn't a subscription still shows the badge.
        accounts.setAccountInfo(new AccountInfo(UUID.randomUUID(), null, "user", new Entitlement(true, false, true), new AccountInfo.State(true), 1));
        assertTrue(tracker.proBadgeEnabled);
    }
}
