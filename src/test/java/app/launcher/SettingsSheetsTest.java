/*
 * Starts HomeActivity under Robolectric and opens settings sheets of numbered kinds through the
 * dialog manager resolved from NetworkKt.koinInstance. It then clicks rows found by their visible
 * text and checks the effect: a controller flag, a started Intent, a stored preference or the
 * dialog shown. Robolectric's main looper runs posted work only when idled, so each click is
 * followed by an idle. The calendar tests also poll with short sleeps until the expected dialog
 * appears. TestDevice.reset runs before and after each test so that no registry or activity state
 * carries over.
 */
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
    /**
     * Created by the first showSheet call and reused by later calls, so a test that opens several
     * sheets keeps one activity. JUnit makes a new test instance per method, so it is null at the
     * start of each test.
     */
    private HomeActivity home;

    /**
     * Annotated with both Before and After, so each test starts on a reset device and leaves its
     * state behind for the next reset.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /**
     * Resolves the instance bound to the given class in the root scope of NetworkKt.koinInstance.
     * It dereferences that instance, so it works only once the launcher has started or a test has
     * installed one.
     */
    private static Object lookup(Class type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** Starts the launcher, unless started, and shows the settings sheet of the given kind on its dialog manager. */
    private void showSheet(int kind) {
        // setup() takes the new activity through create, start and resume.
        home = home != null ? home : Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The sheet is built over the OnboardingViewModel and shown on that view model's own
        // dialog manager, which the cast requires to be a DialogManagerImpl.
        OnboardingViewModel settings = (OnboardingViewModel) lookup(OnboardingViewModel.class);
        ((DialogManagerImpl) settings.dialogManager).showSheet(new DismissRunnable(settings, kind));
        // Drains the paused main looper so that anything the show call posted has run before rows
        // are searched.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the parent of the one view whose text equals the string resource exactly; the tests
     * click that parent. findViewsWithText also matches views whose text merely contains the
     * string, ignoring case, so those matches are removed. The assertion, labelled with the title,
     * fails if the title is shown zero times or more than once.
     */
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
        // The dots start disabled, so the later assertTrue shows that the click itself turned them
        // on.
        assertFalse(dots.dotsEnabled);
        row(R.string.pref_notification_previews).performClick();
        // Idled before the check so that any work the click posted has run.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dots.dotsEnabled);
    }

    /** Without notification access the summary sheet only offers to allow it: its button opens the system's access settings. */
    @Test
    public void summaryWithoutAccessOpensTheAccessSettings() {
        showSheet(6);
        // Asserts that the button's text is shown exactly once before the button is clicked below.
        row(R.string.notification_onboarding_button_allow_notification_access);
        ArrayList<View> buttons = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(buttons,
                home.getString(R.string.notification_onboarding_button_allow_notification_access), View.FIND_VIEWS_WITH_TEXT);
        // Clicks the matching view itself, not the parent that row returns.
        buttons.get(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the Intent passed to startActivity instead of launching it, and
        // getNextStartedActivity returns that Intent. The result is null if nothing was started,
        // so the assertion then throws.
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
        // The data Uri's scheme-specific part, the text after the scheme, must equal the
        // support_mail_address resource.
        assertEquals(home.getString(R.string.support_mail_address), started.getData().getSchemeSpecificPart());
    }

    /** The calendar readable and no calendar on the device: the calendar filter says so instead of an empty sheet. */
    @Test
    public void calendarFilterWithoutCalendarsSaysSo() throws Exception {
        // With READ_CALENDAR granted the permission check passes and the filter goes on to read
        // calendars. This test sets up no calendar provider.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        showSheet(4);
        row(R.string.pref_calendar_filter).performClick();
        DialogManagerImpl dialogs = (DialogManagerImpl) lookup(DialogManager.class);
        // Polls up to 100 times with 20 ms sleeps, about two seconds, until the current dialog is
        // a DialogHost. The sleeps give work running outside the main looper time to post its
        // result. On timeout the loop ends silently and the text assertion below fails.
        for (int i = 0; i < 100 && !(dialogs.currentDialog() instanceof DialogHost); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, home.getString(R.string.error_no_calendars_found), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /**
     * The calendar filter over two calendars: a calendar's tap ticks its row and the sheet stays; Dismiss keeps nothing;
     * Okay keeps the ticked calendar, and the agenda's query then finds its events alone.
     */
    @Test
    public void theCalendarFilterKeepsTheTickedCalendars() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        // Registers TwoCalendars under the CalendarContract authority, so this test's calendar
        // queries are answered by it.
        Robolectric.setupContentProvider(TwoCalendars.class, android.provider.CalendarContract.AUTHORITY);
        // Each pass opens a fresh settings sheet, ticks a calendar and leaves through one button,
        // Dismiss first and then Okay. The order matters: the first pass's preference check
        // expects that no earlier pass has saved a selection.
        for (int choice : new int[] {R.string.button_dismiss, R.string.button_okay}) {
            showSheet(4);
            DialogManagerImpl dialogs = (DialogManagerImpl) lookup(DialogManager.class);
            // Kept so the wait below can tell the filter sheet apart from the settings sheet,
            // which is still current right after the click.
            SearchDialogState settings = dialogs.currentDialog();
            row(R.string.pref_calendar_filter).performClick();
            // Waits, about two seconds at most, until the current dialog is no longer the settings
            // sheet and is a ChoiceSheetState.
            for (int i = 0; i < 100 && (dialogs.currentDialog() == settings || !(dialogs.currentDialog() instanceof ChoiceSheetState)); i++) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            SearchDialogState filter = dialogs.currentDialog();
            // text returns the last view containing the calendar's name, and its parent is the row
            // that is clicked.
            View remo = (View) text("Remo na Raia").getParent();
            remo.performClick();
            // The row's activated state marks the tick, and the same filter dialog must still be
            // current.
            assertTrue(remo.isActivated());
            assertTrue(dialogs.currentDialog() == filter);
            text(home.getString(choice)).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Clicking either button closes the filter dialog.
            assertFalse(dialogs.currentDialog() == filter);
            // The selected-calendars key exists only after Okay; after Dismiss it is absent.
            assertEquals(choice == R.string.button_okay, android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                    .contains(CalendarFilterSaver.KEY_SELECTED_CALENDARS));
        }
        long now = System.currentTimeMillis();
        // Queries events from now to 24 hours later (86400000 ms) by calling the agenda's
        // coroutine body directly with Unit as its resumed value. The cast expects it to return
        // the list rather than suspend. With only calendar 2 saved, TwoCalendars returns Regatta
        // alone.
        ArrayList events = (ArrayList) new GetEventsInRangeContinuation((AppServices) lookup(AppServices.class), now, now + 86400000L, null)
                .invokeSuspend(kotlin.Unit.INSTANCE);
        assertEquals(1, events.size());
        assertEquals("Regatta", ((EventItem) events.get(0)).title);
    }

    /**
     * Returns the last match in the decor view's search order, matching by containment and
     * ignoring case. It throws IndexOutOfBoundsException when nothing matches.
     */
    private View text(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(found.size() - 1);
    }

    /** The device's calendars (ids 1 and 2), each with an event in the coming hour; instances are kept to the asked calendar ids. */
    public static final class TwoCalendars extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns, so each row below lists its
            // values in the order the launcher's query asks for.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            // A path whose first segment is calendars gets the calendar list; every other path is
            // answered as an instance query.
            if (uri.getPathSegments().get(0).equals("calendars")) {
                cursor.addRow(new Object[] {1L, "Feira de Pinheiros", "me@example.com", 0xff3366cc});
                cursor.addRow(new Object[] {2L, "Remo na Raia", "me@example.com", 0xffcc6633});
                return cursor;
            }
            // Each event starts ten minutes from now (600000 ms) and lasts an hour (3600000 ms),
            // inside the test's 24-hour query window.
            long begin = System.currentTimeMillis() + 600000L;
            for (long calendar = 1; calendar <= 2; calendar++) {
                // With null selection args both events are returned. Otherwise an event is kept
                // only when its calendar id, as a string, is among the args: args {"2"} yield
                // Regatta alone.
                if (args == null || java.util.Arrays.asList(args).contains(String.valueOf(calendar))) {
                    cursor.addRow(new Object[] {calendar, calendar == 1 ? "Market" : "Regatta", begin, begin + 3600000L, 0, "UTC", 0, null});
                }
            }
            return cursor;
        }

        /**
         * The provider only answers queries: getType and insert return null, and delete and update
         * report 0 rows.
         */
        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Sesame is a Pro integration: unpaid, its switch opens the Pro screen and the integration stays off. */
    @Test
    public void sesameStaysLockedAndOpensTheProScreen() {
        showSheet(0);
        row(R.string.pref_sesame_integration).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click must start PurchaseProActivity instead of turning the integration on.
        assertEquals(PurchaseProActivity.class.getName(), started.getComponent().getClassName());
        // The shortcut options are reached through the OnboardingViewModel and must still be
        // disabled.
        assertFalse(((ShortcutOptions) ((OnboardingViewModel) lookup(OnboardingViewModel.class)).shortcutOptions).isEnabled());
    }
}
