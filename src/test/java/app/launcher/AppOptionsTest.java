/*
 * Drives the home screen under Robolectric to check two app options end to end: marking an app as
 * a favourite and renaming it. Each test installs two packages and builds HomeActivity. It then
 * reaches the live objects through the Koin root scope via get() and changes state with the same
 * stores and renamer the options use. Model and database writes land later, on the main looper or
 * in the background. So the helpers poll before reading the model's slots or querying the tables
 * directly, each round idling the main looper and sleeping 10 ms, for at most 500 rounds.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import launcher.WidgetStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppOptionsTest {
    /**
     * The Robolectric application that the fake installs are registered against.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final UserHandle user = Process.myUserHandle();

    /**
     * Runs both before and after each test, so every test starts from a fresh device and registry
     * and leaves one behind; the favourite test also calls it mid-test to stand for a restart.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /** Add to favourites (the options' FAVORITES_ADD line): the app is in the favourites feed and its Feed row, and again after a restart. */
    @Test
    public void aFavouriteIsStoredAndKeptAfterARestart() throws Exception {
        IconPackInfo alpha = startWithApps();
        feeds().starred.addItem(alpha);
        // The starred app is expected as item id 1 among the Feed rows of source 4; feedRowItems
        // waits out the store's background save.
        assertEquals(List.of(1L), feedRowItems(4));
        // Tearing down and building a new activity makes the stores load again, so the starred
        // list read next comes from what was saved.
        closeRegistry();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(List.of(alpha), feeds().starred.items);
    }

    /** Rename (the rename dialog's DetailsRenamer): the App row and the model's item take the label, kept by a rebuild; an empty one gives the app's own back. */
    @Test
    public void aRenameIsStoredAndAnEmptyOneRestoresTheAppsLabel() throws Exception {
        IconPackInfo alpha = startWithApps();
        // Kept so an empty rename can be checked against the app's own label.
        String original = alpha.getLabel();
        rename(alpha, "Renamed", original);
        assertEquals("Renamed", appLabel());
        assertEquals("Renamed", modelApp("Renamed").getLabel());
        // a rebuild of every app (an upgrade's, "/ba") keeps the custom label
        get(IconCache.class).refresh(IconScope.APP_ALL_PROPERTIES);
        // Waiting on the original label makes modelApp poll through its full window; the assertion
        // passes only if the label stays "Renamed" all that time.
        assertEquals("Renamed", modelApp(original).getLabel());
        // A label of a single space is treated as empty, so the app's own label comes back in both
        // the App row and the model.
        rename(modelApp("Renamed"), " ", original);
        assertEquals(original, appLabel());
        assertEquals(original, modelApp(original).getLabel());
    }

    /** The model's second app once it shows this label (the model is redrawn in the background after a change). */
    private static IconPackInfo modelApp(String label) throws Exception {
        // Up to 500 rounds of about 10 ms each; a slot array that is still null, or shorter than
        // two, counts as not ready.
        for (int i = 0; i < 500; i++) {
            IconPackInfo[] slots = model().slots;
            if (slots != null && slots.length > 1 && slots[1] != null && label.equals(slots[1].getLabel())) {
                return slots[1];
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // After the window the slot is returned as it stands, so the caller's assertEquals reports
        // the label actually shown.
        return model().slots[1];
    }

    private IconPackInfo startWithApps() throws Exception {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        TestDevice.install(app, "com.example.beta", "Beta");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until the model holds at least three slots with the third filled, taken as both
        // installed apps being loaded; slot 1 is the app the tests act on.
        for (int i = 0; i < 500 && (model().slots.length < 3 || model().slots[2] == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return model().slots[1];
    }

    private static <T> T get(Class<T> type) {
        // Looks the type up in Koin's root scope with no qualifier and no parameters; the cast is
        // unchecked, so a wrong type fails only at the caller.
        return (T) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    private static FeedStore feeds() {
        return get(FeedStore.class);
    }

    private static WidgetStateStore model() {
        // The AppMapHolder binding is cast to WidgetStateStore to reach its slots.
        return (WidgetStateStore) get(AppMapHolder.class);
    }

    private static void rename(IconPackInfo app, String label, String original) throws Exception {
        CoroutineScope scope = get(CoroutineScopeHolder.class);
        Database db = get(Database.class);
        // Builds the renamer from the registry's own stores and database, so the rename writes the
        // same rows and model that the app reads; the Repository gets null for all four arguments.
        DetailsRenamer renamer = new DetailsRenamer(app, new Repository(null, null, null, null), get(IconStore.class), db, get(ProStore.class), scope,
                new ShortcutDependencies(scope, model(), db, get(IconStore.class), get(SortKey.class), get(ThemeSettings2.class)));
        // runBlocking runs the suspend renameDetails on this thread and hands it the coroutine's
        // continuation, so the rename has finished before this method returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, cont) -> DetailsRenamer.renameDetails(renamer, label, original, (Continuation) cont));
    }

    private static String appLabel() {
        // Reads the App row with id 1 directly; moveToFirst is not checked, so a missing row fails
        // inside getString.
        try (Cursor cursor = get(Database.class).getOpenHelper().getReadableDatabase().query("SELECT label FROM App WHERE id = 1")) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** The item ids of the Feed rows of one feed source, once the feed store's background save wrote them. */
    private static List<Long> feedRowItems(int source) throws Exception {
        List<Long> items = new ArrayList<>();
        // Polls until at least one row appears or 500 rounds pass; on timeout the list comes back
        // empty.
        for (int i = 0; i < 500 && items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            // The Feed table's id column holds the source, so one source can own several rows, one
            // per item id.
            try (Cursor cursor = get(Database.class).getOpenHelper().getReadableDatabase()
                    .query("SELECT item_id FROM Feed WHERE id = ?", new Object[] {source})) {
                while (cursor.moveToNext()) {
                    items.add(cursor.getLong(0));
                }
            }
        }
        return items;
    }

}
