/*
 * Covers the version-stamp upgrade at three levels: LauncherUpgradeTask run directly on a
 * preferences file, StartupUpgradeJob reading preferences from a hand-built Koin instance, and a
 * full HomeActivity start over older stored data. The version lives under the VERSION_NAME key,
 * and 909 is the stamp every path writes or accepts as current. A test that installs
 * NetworkKt.koinInstance relies on closeRegistry to close and clear it afterwards.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dralalio.launcher.ui.HomeActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartupUpgradeTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A separate file named upgrade, used by the first two tests; the Home test uses the default
     * preferences instead.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("upgrade", 0);

    @After
    public void closeRegistry() {
        // Holding NetworkKt.lock makes the close and the reset to null one step for any code that
        // also synchronizes on it. The null lets the next test start without a registry.
        synchronized (NetworkKt.lock) {
            if (NetworkKt.koinInstance != null) {
                NetworkKt.koinInstance.close();
            }
            NetworkKt.koinInstance = null;
        }
    }

    // An install already past every step's threshold only gets the new version stamp.
    @Test
    public void upgradeTaskStampsTheCurrentVersion() throws Exception {
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 906)
                .putString("dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR", "x").commit();
        // The task receives the stored version 906 together with the preferences, and runBlocking
        // waits for its suspending run to finish.
        LauncherUpgradeTask task = new LauncherUpgradeTask(906, context, prefs);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.run(cont));
        assertEquals(909, prefs.getInt("dralalio.launcher.key.VERSION_NAME", 0));
        // the step for 905 and below did not run
        assertTrue(prefs.contains("dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR"));
    }

    // LauncherStartup's upgrade job waits for the resolve job, then reads the stamp from the registry's preferences.
    @Test
    public void upgradeJobAnswersWhetherTheStampIsCurrent() throws Exception {
        ComponentRegistry registry = new ComponentRegistry(false);
        // Binds SharedPreferences to this test's upgrade file, so the job reads the stamp written
        // below.
        MathUtils.invoke(new Binding(ClassKey.of(SharedPreferences.class), (scope, params) -> prefs, 1), registry);
        Koin koin = new Koin();
        koin.loadModules(List.of(registry), false);
        // Installed as the global instance that the job reads, and removed again by closeRegistry.
        NetworkKt.koinInstance = koin;

        // 800 is below the current stamp, so the job answers false; 909 equals it, so the next run
        // answers true.
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 800).commit();
        assertFalse((Boolean) runJob());
        prefs.edit().putInt("dralalio.launcher.key.VERSION_NAME", 909).commit();
        assertTrue((Boolean) runJob());
    }

    // Home's start over version 395's data runs the upgrade steps (the items' reload, the theme colors' reset, the
    // left-alphabet card made due) and stores the new version.
    @Test
    public void homeStartsOverAnOlderVersionsData() throws Exception {
        TestDevice.reset();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(context);
        // Stores version 395 and a primary wallpaper color. The color key's removal, checked at
        // the end, shows the theme reset step ran.
        stored.edit().putInt("dralalio.launcher.key.VERSION_NAME", 395).putInt("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR", 1).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        boolean due = false;
        // Polls up to 300 times, 10 ms apart, about three seconds, idling the main looper each
        // time. It stops once the stamp is 909 and the item store holds the left-alphabet
        // onboarding prompt row, since a single idle may not finish the upgrade.
        for (int i = 0; i < 300 && !due; i++, Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            due = stored.getInt("dralalio.launcher.key.VERSION_NAME", 0) == 909 && home.screenController.itemStore.getItems().stream()
                    .anyMatch(item -> item instanceof PromptCards.Row && ((PromptCards.Row) item).item.type == LauncherPrompt.LEFT_ALPHABET_ONBOARDING);
        }
        assertTrue(due);
        assertFalse(stored.contains("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR"));
    }

    /**
     * Runs StartupUpgradeJob as runBlocking's block, with the raw Function2 cast letting the job
     * object serve as that block. The deferred is created already completed with Unit, so the
     * job's wait on it returns at once.
     */
    private Object runJob() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (Function2) new StartupUpgradeJob(context, CompletableDeferredKt.CompletableDeferred(Unit.INSTANCE), null));
    }
}
