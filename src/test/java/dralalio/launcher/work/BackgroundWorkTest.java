/*
 * Drives the launcher end to end under Robolectric against a test backend: each test seeds shared
 * preferences, starts HomeActivity after the androidx.startup provider has run, and then acts as a
 * user would through toolbar commands, drawer taps and sheets. Because work, loading and dialogs
 * finish on other threads or later looper turns, the tests wait by idling the main looper and
 * sleeping in bounded loops. The settled helpers poll WorkManager until a run has ended or the
 * work is back in the queue after a run, which is how a retry after a backend failure is seen. App
 * objects come from the dependency container's root scope through get.
 */
package dralalio.launcher.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.startup.InitializationProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.launcher.AccountInfo;
import app.launcher.AppMapHolder;
import app.launcher.BillingHost;
import app.launcher.ClassKey;
import app.launcher.DialogHost;
import app.launcher.DialogManager;
import app.launcher.Entitlement;
import app.launcher.IconPackInfo;
import app.launcher.LockScreenDefaults;
import app.launcher.MemoryCache;
import app.launcher.NetworkKt;
import app.launcher.PrivacyDialogLambda;
import app.launcher.SettingsScreen;
import app.launcher.PreferenceStore;
import app.launcher.PreferenceStoreImpl;
import app.launcher.RemoteConfigFetcher;
import app.launcher.SettingsStore4;
import app.launcher.TestDevice;

import backend.BackendStandIn;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.util.List;
import java.util.UUID;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The app's WorkManager (started by androidx.startup from the manifest) runs its three workers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * The Robolectric application, through which the preferences, WorkManager and started-activity
     * checks below are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default preferences, where tests switch on feature keys (usage analytics, icon assistant)
     * and store the usage install id before start().
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Separate "remote_settings" file holding remotely supplied flags; tests write
     * allow_usage_report_upload or allow_custom_icon_upload here directly rather than fetching
     * them.
     */
    private final SharedPreferences remote = app.getSharedPreferences("remote_settings", Context.MODE_PRIVATE);
    /**
     * Started anew in startBackend before every test; some tests stop it midway so the next run of
     * a worker fails.
     */
    private BackendStandIn backend;

    /**
     * Device state and WorkManager are reset before the backend starts, so installs, preferences
     * and queued work from an earlier test don't reach this one.
     */
    @Before
    public void startBackend() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
        backend = BackendStandIn.startAndPointApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // Clears the backend address and the remote values path that tests set as system
        // properties; left set, a later test in the same JVM would read them.
        System.clearProperty("dralalio.launcher.backend");
        System.clearProperty(RemoteConfigFetcher.VALUES_PROPERTY);
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    /** Types a command in the home toolbar's search field and runs its search action, as a user would. */
    private static void type(HomeActivity home, String command) {
        android.widget.EditText field = home.findViewById(dralalio.launcher.R.id.toolbar_text);
        field.setText(command);
        // Idling after setText lets listeners posted to the main looper see the new text before
        // the search action reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** Joins the wellbeing initiative as installId (uploads allowed), starts the launcher and runs "uploadusagereportinternal". */
    private HomeActivity uploadUsageReport(UUID installId) throws Exception {
        // The analytics key enables the upload and usage_install_id fixes the id the report
        // carries, so the test can look for that id in the posted body.
        prefs.edit().putBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", true)
                .putString("usage_install_id", installId.toString()).commit();
        remote.edit().putBoolean("allow_usage_report_upload", true).commit();
        HomeActivity home = start();
        type(home, "/uploadusagereportinternal");
        // SUCCEEDED for the unique work means the upload went through to the backend.
        assertEquals(WorkInfo.State.SUCCEEDED, settled("UsageReportUploadWork.OneTime").getState());
        return home;
    }

    /** The "uploadusagereportinternal" command posts this install's report of the last week, with its API token; with the backend down the work retries. */
    @Test
    public void usageReportCommandPostsTheReportAndRetriesWhileTheBackendIsDown() throws Exception {
        UUID installId = UUID.randomUUID();
        HomeActivity home = uploadUsageReport(installId);
        // Bodies the backend got on /usage-report; the single command run must produce exactly
        // one.
        List<String> reports = backend.received("/usage-report");
        assertEquals(1, reports.size());
        // The install id is matched as a quoted JSON string value, and the whole body is the
        // failure message.
        assertTrue(reports.get(0), reports.get(0).contains("\"installId\":\"" + installId + "\""));

        backend.stop();
        type(home, "/uploadusagereportinternal");
        // With the backend stopped the same command runs the work again; settled returns once it
        // is back in ENQUEUED with a run counted, so a run attempt count of 1 means one failed run
        // and a retry waiting.
        WorkInfo retried = settled("UsageReportUploadWork.OneTime");
        assertEquals(WorkInfo.State.ENQUEUED, retried.getState());
        assertEquals(1, retried.getRunAttemptCount());
    }

    /** Once this install's report went up, "Request my data" on the wellbeing sheet shows where the backend keeps the data, as a link. */
    @Test
    public void requestMyDataShowsWhereTheBackendKeepsTheReports() throws Exception {
        UUID installId = UUID.randomUUID();
        HomeActivity home = uploadUsageReport(installId);
        // The cast to DialogManagerImpl is what the later currentDialog and shownSheet reads go
        // through.
        DialogManagerImpl dialogs = (DialogManagerImpl) get(DialogManager.class);
        dialogs.showSheet(new PrivacyDialogLambda(0, 0, get(SettingsScreen.class).consentState));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        // The request-data row is found by its visible text among all views in the window.
        home.getWindow().getDecorView().findViewsWithText(rows, home.getString(R.string.analytics_request_data), android.view.View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // Polls up to 200 rounds of idle plus a 20 ms sleep, about 4 s, because the footer is not
        // set at once after the click: the loop ends when the dialog in front is a DialogHost
        // whose footer text is non-null.
        for (int i = 0; i < 200 && !(dialogs.currentDialog() instanceof DialogHost && ((DialogHost) dialogs.currentDialog()).builder.footerText != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Expected footer is the backend's url, then "/takeouts/", then the random install id
        // posted earlier.
        assertEquals(backend.url() + "/takeouts/" + installId, String.valueOf(((DialogHost) dialogs.currentDialog()).builder.footerText));
        // A tap on the address opens it.
        android.view.View address = dialogs.shownSheet.rootView.findViewById(R.id.content_text_view);
        // A down at (5, 5) at time 0 and an up at the same point 50 ms later make a short tap
        // inside the text view rather than a long press.
        address.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        address.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // The tap's result is read as the data URI of the next activity the application started.
        assertEquals(backend.url() + "/takeouts/" + installId, shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** An app opened from the drawer goes into the launch log, and the usage report sends it among its launches. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anAppOpenedFromTheDrawerIsAmongTheReportsLaunches() throws Exception {
        // Installs a package with a label so the drawer has a "Maps" row to find.
        TestDevice.install(app, "com.example.maps", "Maps");
        prefs.edit().putBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", true).commit();
        remote.edit().putBoolean("allow_usage_report_upload", true).commit();
        HomeActivity home = start();
        drawerRow(home, "Maps").performClick();
        // getNextStartedActivity also takes this start off the shadow's queue, so later checks
        // don't see it.
        assertEquals("com.example.maps", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        type(home, "/uploadusagereportinternal");
        assertEquals(WorkInfo.State.SUCCEEDED, settled("UsageReportUploadWork.OneTime").getState());
        String report = backend.received("/usage-report").get(0);
        // The launches array must open with the Maps entry.
        assertTrue(report, report.contains("\"launches\":[{\"packageName\":\"com.example.maps\""));
    }

    /** A tap on the drawer row of an app that is gone (uninstalled, the drawer not told yet) shows "App isn't available" and is no launch. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aLaunchThatFailsIsNotInTheLaunchLog() throws Exception {
        // Two apps: after the failed Mail tap, a working Maps launch leaves exactly one entry to
        // count.
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.mail", "Mail");
        HomeActivity home = start();
        android.view.View mail = drawerRow(home, "Mail");
        // The package is removed after its row was found, so the drawer still shows a row for it.
        shadowOf(app.getPackageManager()).removePackage("com.example.mail");
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, which is how the launch of the removed package fails.
        shadowOf(app).checkActivities(true);
        mail.performClick();
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        drawerRow(home, "Maps").performClick();
        Database database = get(Database.class);
        // No condition to wait on, so it idles 100 times with 10 ms sleeps, about 1 s, for both
        // taps' database writes to land.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // queryRange from 0 to Long.MAX_VALUE covers every timestamp; one entry means only the
        // Maps launch was logged.
        assertEquals(1, database.entryDao().queryRange(0, Long.MAX_VALUE).size());
    }

    /** Opens the drawer (home's button) once the installed apps are loaded; the drawer's row of the app with this label. */
    private static android.view.View drawerRow(HomeActivity home, String label) throws Exception {
        // A slot array that is still all null means the installed apps are not loaded yet; the
        // loop waits up to 500 rounds of 10 ms.
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        for (int i = 0; i < 500 && java.util.Arrays.stream(model.slots).allMatch(java.util.Objects::isNull); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The large_fab button opens the drawer.
        home.findViewById(dralalio.launcher.R.id.large_fab).performClick();
        android.view.ViewGroup list = home.findViewById(dralalio.launcher.R.id.recycler_view);
        android.view.View found = null;
        for (int i = 0; i < 400 && found == null; i++) {
            // idleFor runs tasks posted up to 50 ms ahead, which a plain idle would leave queued,
            // so rows posted with a delay get laid out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
            for (int row = 0; row < list.getChildCount(); row++) {
                android.view.View text = list.getChildAt(row).findViewById(dralalio.launcher.R.id.header_text_view);
                // The last matching child in a round wins; if no row carries the label in 400
                // rounds, found stays null and null is returned.
                found = text != null && label.contentEquals(((android.widget.TextView) text).getText()) ? list.getChildAt(row) : found;
            }
        }
        return found;
    }

    /**
     * With the setting naming the Remote Config stand-in's file, the start fetches it: the remote settings the code reads
     * hold its values (the usage report's upload allowed, the Pro products' ids); told of them, the build's lifetime check
     * finds it past and asks for an update.
     */
    @Test
    public void theStartFetchesTheRemoteConfigStandInsValues() throws Exception {
        // Path of the properties file RemoteConfigFetcher reads its values from.
        System.setProperty(RemoteConfigFetcher.VALUES_PROPERTY, "stubs/app/launcher/remote-config.properties");
        // The authority must match the manifest's startup provider for androidx.startup to run the
        // app's initializers.
        Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceStoreImpl config = (PreferenceStoreImpl) get(PreferenceStore.class);
        // The upload flag is read through the SettingsStore4 view of the store's settings, the
        // product id through getString.
        assertEquals(Boolean.TRUE, ((SettingsStore4) config.settings).getBoolean("allow_usage_report_upload"));
        assertEquals("13.sub.pro.monthly", config.getString("product_id_monthly"));
        // A true getUpdateRequired shows the lifetime check ran with the fetched values.
        assertTrue(((MemoryCache) get(MemoryCache.class)).getUpdateRequired());
    }

    /** A later remote settings copy ("refreshremoteconfig" fetches it) without a key the first gave: the key reads its default. */
    @Test
    public void aKeyDroppedFromALaterRemoteCopyReadsItsDefault() throws Exception {
        System.setProperty(RemoteConfigFetcher.VALUES_PROPERTY, "stubs/app/launcher/remote-config.properties");
        HomeActivity home = start();
        PreferenceStoreImpl config = (PreferenceStoreImpl) get(PreferenceStore.class);
        assertEquals("13.sub.pro.monthly", config.getString("product_id_monthly"));
        // Temporary file holding only allow_usage_report_upload, so product_id_monthly is absent
        // from the later copy.
        java.io.File later = java.io.File.createTempFile("remote-config", ".properties");
        java.nio.file.Files.write(later.toPath(), "allow_usage_report_upload=true\n".getBytes());
        System.setProperty(RemoteConfigFetcher.VALUES_PROPERTY, later.getPath());
        type(home, "/refreshremoteconfig");
        // Idling lets the refresh command's fetch finish before the store is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dropped key reads back as null, its default here, not the first copy's value.
        assertEquals(null, config.getString("product_id_monthly"));
        assertEquals(Boolean.TRUE, ((SettingsStore4) config.settings).getBoolean("allow_usage_report_upload"));
    }

    /** The "uploadiconsinternal" command posts the custom icons picked with the icon assistant more than six hours ago. */
    @Test
    public void iconsCommandPostsTheAssistantsCustomIconSelections() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        long now = System.currentTimeMillis();
        // The enabled date is 86,400,000 ms, 24 h, before now, so the assistant counts as on for a
        // day.
        prefs.edit().putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true).putBoolean("dralalio.launcher.key.ANALYTICS", true)
                .putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", now - 86_400_000L).commit();
        remote.edit().putBoolean("allow_custom_icon_upload", true).commit();
        HomeActivity home = start();
        // A subscribed session, as needed for the icon upload.
        signIn("session-1", true);
        WidgetStateStore model = (WidgetStateStore) get(AppMapHolder.class);
        int slot = -1;
        // Finds Alpha's index in model.slots, polling up to 500 rounds; slot stays -1 if the app
        // never appears.
        for (int i = 0; i < 500 && slot < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int s = 0; s < model.slots.length; s++) {
                IconPackInfo item = model.slots[s];
                slot = item != null && "com.example.alpha".equals(item.getUser().packageName) ? s : slot;
            }
            Thread.sleep(10);
        }
        get(Database.class).getOpenHelper().getWritableDatabase().execSQL("INSERT INTO CustomIcon (id, item_id, item_type, flags, source_ippn,"
                        + " icon_package_name, icon_resource_name, launcher_ippn, timestamp) VALUES (7, ?, 0, 0, ?, ?, ?, '', ?)",
                new Object[] {slot, "com.example.pack", "com.example.pack", "alpha_round", now - 7 * 3_600_000L});

        // The row above is inserted by SQL: id 7, item_id the slot index, timestamp now minus 7 ×
        // 3,600,000 ms, 7 h ago, an hour past the six-hour limit.
        type(home, "/uploadiconsinternal");
        assertEquals(WorkInfo.State.SUCCEEDED, settled("CustomIconUploadWork.OneTime").getState());
        List<String> selections = backend.received("/custom-icon-selections");
        assertEquals(1, selections.size());
        // The pattern wants a JSON array whose first object starts with Alpha's package and
        // carries the icon's resource name; the unescaped dots in the package match any character.
        assertTrue(selections.get(0), selections.get(0).matches("\\[\\{\"packageName\":\"com.example.alpha\".*\"iconResourceName\":\"alpha_round\".*\\}]"));
    }

    /** The account refresh keeps the backend's data of the signed-in session; with the backend down the work retries. */
    @Test
    public void refreshTakesTheAccountsDataFromTheBackend() throws Exception {
        start();
        // Signed in unsubscribed, so the stored entitlement is all false until the refresh.
        signIn("session-1", false);
        WorkManager work = WorkManager.getInstance(app);
        // Enqueued as plain work, not unique work, so the id-based settled overload polls it.
        OneTimeWorkRequest refresh = new OneTimeWorkRequest.Builder(RefreshNiagaraldUserDataWorker.class).build();
        work.enqueue(refresh);
        assertEquals(WorkInfo.State.SUCCEEDED, settled(work, refresh).getState());
        AccountInfo account = ((BillingHost) get(LockScreenDefaults.class)).currentAccount();
        assertEquals("ada@example.org", account.email);
        // Email and an all-true entitlement differ from what signIn stored, so they came from the
        // backend.
        assertEquals(new Entitlement(true, true, true), account.entitlement);

        backend.stop();
        // A new request, since the first has finished; ENQUEUED after a run means the failed
        // refresh waits to retry.
        refresh = new OneTimeWorkRequest.Builder(RefreshNiagaraldUserDataWorker.class).build();
        work.enqueue(refresh);
        assertEquals(WorkInfo.State.ENQUEUED, settled(work, refresh).getState());
    }

    private HomeActivity start() {
        Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
        // setup() drives the activity through create, start, resume and visible before
        // TestDevice.beginBehindLifetimeCheck is called.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        return home;
    }

    private static void signIn(String session, boolean subscribed) {
        // Each sign-in gets a random UUID; subscribed sets the first two entitlement flags and the
        // state, while the third flag is always false.
        BillingHost.update((BillingHost) get(LockScreenDefaults.class), new AccountInfo(UUID.randomUUID(), null, "user",
                new Entitlement(subscribed, subscribed, false), new AccountInfo.State(subscribed), 0, session));
    }

    private static <T> T get(Class<T> type) {
        // Unchecked cast: a wrong type parameter only fails where the caller uses the result, as a
        // ClassCastException.
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** The unique work's info once it has run (finished, or back to enqueued after a run). */
    private WorkInfo settled(String uniqueName) throws Exception {
        WorkInfo info = null;
        // Up to 400 rounds with a 25 ms sleep, about 10 s; the first info of the unique work is
        // read, and assertNotNull fails a name that was never enqueued.
        for (int i = 0; i < 400 && (info == null || !settled(info)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get();
            info = infos.isEmpty() ? null : infos.get(0);
        }
        assertNotNull(info);
        return info;
    }

    private static WorkInfo settled(WorkManager work, OneTimeWorkRequest request) throws Exception {
        WorkInfo info = null;
        // Same loop by request id, without a null check; after 400 rounds it returns whatever was
        // read last, settled or not, and the caller's state assertion reports it.
        for (int i = 0; i < 400 && (info == null || !settled(info)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            info = work.getWorkInfoById(request.getId()).get();
        }
        return info;
    }

    private static boolean settled(WorkInfo info) {
        // RUNNING, or ENQUEUED with 0 attempts, is not settled yet; ENQUEUED with 1 attempt (a
        // retry pending) or SUCCEEDED, FAILED or CANCELLED is.
        return info.getState().isFinished() || (info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0);
    }

}
