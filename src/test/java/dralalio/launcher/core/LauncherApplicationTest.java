/*
 * Checks how the launcher's Application passes on memory pressure and shuts down. A
 * MemoryManagerInitializer built on the application registers itself as memoryTrimmer, trim
 * callbacks reach the listeners of its memoryManager, and termination drops the global Koin
 * registry. A context other than the application is refused and reported through CrashReporter.
 */
package dralalio.launcher.core;

import org.robolectric.util.ReflectionHelpers;
import androidx.work.impl.WorkManagerImpl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import androidx.startup.InitializationProvider;

import app.launcher.CrashReporter;
import app.launcher.IconPackChangeListener;
import app.launcher.MemoryManagerInitializer;
import app.launcher.NetworkKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

    @Test
    public void lowMemoryLetsRegisteredHoldersGoAndTerminateClosesTheRegistry() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        // WorkManager's singleton is static and may be left from an earlier test, so it is cleared
        // before the startup provider runs the manifest's initializers again.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
        MemoryManagerInitializer initializer = new MemoryManagerInitializer(app);
        assertSame(initializer, app.memoryTrimmer);
        int[] released = {0};
        IconPackChangeListener holder = () -> released[0]++;
        initializer.memoryManager.addListener(holder);

        // TRIM_MEMORY_UI_HIDDEN leaves the holder alone, while RUNNING_LOW and MODERATE below each
        // release it once, giving 2.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(0, released[0]);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertEquals(2, released[0]);

        app.onTerminate();
        assertNull(NetworkKt.koinInstance);
    }

    @Test
    public void aContextOtherThanTheApplicationIsReportedNotRegistered() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        // Built on the base context, the initializer does not register itself with the
        // application.
        new MemoryManagerInitializer(app.getBaseContext());
        assertNull(app.memoryTrimmer);
        assertTrue(waitForReport("is not LauncherApplication - can't do memory management"));
    }

    /**
     * Polls up to 100 times, 20 ms apart, about two seconds in all, because the report may arrive
     * later. The list's lock is held while reading, and String.valueOf turns a null message into
     * "null" instead of throwing.
     */
    private static boolean waitForReport(String end) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            synchronized (CrashReporter.reported) {
                for (Throwable e : CrashReporter.reported) {
                    if (String.valueOf(e.getMessage()).endsWith(end)) {
                        return true;
                    }
                }
            }
            Thread.sleep(20);
        }
        return false;
    }
}
