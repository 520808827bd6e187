/*
 * Walks the notification onboarding card from the settings root through its dialog. The tests
 * check which activity starts, whether the dots preference is set, and whether bit 16 of the
 * onboarding flags becomes set. showPrompt brings the dialog up; button, find, click and waitFor
 * then drive it. find searches the decor view tree and click presses and idles. waitFor repeats
 * idling and checking, because some steps finish only in later looper tasks. Shared objects come
 * from the root scope through get.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The notification card (the settings root shows it while its prompt is unfinished) shows the onboarding dialog: without
 * notification access, enabling asks for it (the notification-listener settings open); with access, enabling turns the
 * dots on and finishes the card.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationOnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so device state and queued work never carry over
     * between tests.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    @Test
    public void theCardsButtonShowsThePromptAndEnableOpensTheAccessSettings() throws Exception {
        Activity activity = showPrompt(R.string.notification_access_needed);
        click(button(activity, app.getString(R.string.button_enable)));
        // A one-slot array because the lambda cannot assign a local. Each check pulls the next
        // started intent, so intents started before the listener-settings one are consumed and
        // skipped.
        Intent[] intent = new Intent[1];
        assertTrue(waitFor(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null
                && Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(intent[0].getAction())));
    }

    /** With access already given, enabling turns the dots on and finishes the card without opening the settings. */
    @Test
    public void withAccessEnableTurnsTheDotsOnAndFinishesTheCard() throws Exception {
        // Lists NotificationListener among the enabled listeners, so the code sees notification
        // access as already granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        Activity activity = showPrompt(R.string.notification_access_granted);
        OnboardingManager manager = get(OnboardingManager.class);
        // Bit 16 starts clear because showPrompt zeroes the flags.
        assertEquals(0L, manager.flags & 16L);
        click(button(activity, app.getString(R.string.button_enable)));
        assertTrue(waitFor(() -> (manager.flags & 16L) == 16L));
        assertTrue(get(NotificationDotsController.class).preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false));
        Intent next;
        // Drains every started intent and fails if any of them is the listener-settings screen.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(next.getAction()));
        }
    }

    /** The dialog's second button declines: the dots stay off, the card is finished (settings no longer show it), no settings open. */
    @Test
    public void keepDisabledDeclinesAndFinishesTheCard() throws Exception {
        Activity activity = showPrompt(R.string.notification_access_needed);
        OnboardingManager manager = get(OnboardingManager.class);
        click(button(activity, app.getString(R.string.button_keep_disabled)));
        // Declining must set the same flag bit as enabling does.
        assertTrue(waitFor(() -> (manager.flags & 16L) == 16L));
        assertFalse(get(NotificationDotsController.class).preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A fresh settings screen must no longer show the card's title.
        Activity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNull(find(again.getWindow().getDecorView(), app.getString(R.string.notification_onboarding_title), false));
    }

    /**
     * Home started with the notification prompt unfinished, then the settings: the root shows the notification card; its
     * button pressed, the onboarding dialog is shown.
     */
    private Activity showPrompt(int accessText) throws Exception {
        // Uses commit rather than apply, so the zeroed flags are written before home reads them;
        // zero leaves every flag bit clear.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        assertNotNull(find(decor, app.getString(R.string.notification_onboarding_title), false));
        // The card's button has the same text as the dialog's enable button. Any shown view
        // matches here, and the first one in tree order is the card's because the dialog is not up
        // yet.
        click(find(decor, app.getString(R.string.button_enable), false));
        // The dialog is up once the access text the caller expects, needed or granted, is shown.
        assertTrue(waitFor(() -> find(decor, app.getString(accessText), false) != null));
        return activity;
    }

    /**
     * Restricted to the dialog's positive and negative ids, so the card's button with the same
     * text is not picked.
     */
    private static View button(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        assertTrue(waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text, true)) != null));
        return found[0];
    }

    /**
     * Depth-first, parent before children, returning the first match. Views that are not shown
     * never match, including those under a hidden parent.
     */
    private static View find(View view, String text, boolean button) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())
                && (!button || view.getId() == R.id.button_positive || view.getId() == R.id.button_negative)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View match = find(((ViewGroup) view).getChildAt(i), text, button);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    private static void click(View view) throws Exception {
        // performClick returns true only when a click listener ran, so a button without one fails
        // here.
        assertTrue(view.performClick());
        idle();
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Up to 300 rounds of idling, checking and a 10 ms real sleep, about 3 s in all. Returns false
     * on timeout so callers turn it into a failed assertion.
     */
    private static boolean waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Class<T> type) {
        // Unchecked cast of the root-scope lookup; a wrong type only fails where the caller uses
        // the result.
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
