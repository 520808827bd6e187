package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The settings sheets (DismissRunnable) on the started launcher: a switch reaches what reads it, a Pro row stays locked. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSheetsTest {
    private HomeActivity home;

    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    private static Object lookup(Class type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** Starts the launcher and shows the settings sheet of the given kind on its dialog manager. */
    private void showSheet(int kind) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnboardingViewModel settings = (OnboardingViewModel) lookup(OnboardingViewModel.class);
        ((DialogManagerImpl) settings.dialogManager).showSheet(new DismissRunnable(settings, kind));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int title) {
        ArrayList<View> rows = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(rows, home.getString(title), View.FIND_VIEWS_WITH_TEXT);
        rows.removeIf(view -> !((android.widget.TextView) view).getText().toString().equals(home.getString(title)));
        assertEquals(home.getString(title), 1, rows.size());
        return (View) rows.get(0).getParent();
    }

    /** The notifications sheet's previews switch turns the notification dots on. */
    @Test
    public void notificationPreviewsReachTheDotsController() {
        showSheet(7);
        NotificationDotsController dots = (NotificationDotsController) lookup(NotificationDotsController.class);
        assertFalse(dots.dotsEnabled);
        row(R.string.pref_notification_previews).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.dotsEnabled);
    }

    /** Without notification access the summary sheet only offers to allow it: its button opens the system's access settings. */
    @Test
    public void summaryWithoutAccessOpensTheAccessSettings() {
        showSheet(6);
        row(R.string.notification_onboarding_button_allow_notification_access);
        ArrayList<View> buttons = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(buttons,
                home.getString(R.string.notification_onboarding_button_allow_notification_access), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started.getAction());
    }

    /** The uninstall sheet's "contact us" row (a sheet row run with the tapped view) writes a mail to the support address. */
    @Test
    public void contactUsWritesAMail() {
        showSheet(9);
        row(R.string.pref_contact_us).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, started.getAction());
        assertEquals(home.getString(R.string.support_mail_address), started.getData().getSchemeSpecificPart());
    }

    /** The calendar readable and no calendar on the device: the calendar filter says so instead of an empty sheet. */
    @Test
    public void calendarFilterWithoutCalendarsSaysSo() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        showSheet(4);
        row(R.string.pref_calendar_filter).performClick();
        DialogManagerImpl dialogs = (DialogManagerImpl) lookup(DialogManager.class);
        for (int i = 0; i < 100 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, home.getString(R.string.error_no_calendars_found), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** Sesame is a Pro integration: unpaid, its switch opens the Pro screen and the integration stays off. */
    @Test
    public void sesameStaysLockedAndOpensTheProScreen() {
        showSheet(0);
        row(R.string.pref_sesame_integration).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(((ShortcutOptions) ((OnboardingViewModel) lookup(OnboardingViewModel.class)).shortcutOptions).isEnabled());
    }
}
