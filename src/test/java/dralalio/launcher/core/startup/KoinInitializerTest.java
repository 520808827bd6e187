/*
 * Checks that KoinInitializer starts one global Koin registry in NetworkKt.koinInstance, bound to
 * the application, whether androidx.startup's provider runs it or it is called directly. A second
 * start fails without replacing the registry. That registry is static and shared across tests, so
 * each test ends by closing and clearing it.
 */
package dralalio.launcher.core.startup;

import org.robolectric.util.ReflectionHelpers;
import androidx.work.impl.WorkManagerImpl;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import app.launcher.ClassKey;
import app.launcher.Koin;
import app.launcher.NetworkKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KoinInitializerTest {

    /**
     * Runs after each test; without it the next test's start would find a registry already present
     * and fail, as the second test shows. It also resets WorkManager's static singleton.
     */
    @After
    public void closeRegistry() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        // The null check, the close and the reset are done under NetworkKt.lock as one step.
        synchronized (NetworkKt.lock) {
            if (NetworkKt.koinInstance != null) {
                NetworkKt.koinInstance.close();
            }
            NetworkKt.koinInstance = null;
        }
    }

    @Test
    public void manifestStartupRegistersTheRegistryWithTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");

        // Setting up the provider runs the initializers that the manifest names, KoinInitializer
        // among them.
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized((Class) KoinInitializer.class));
        Koin koin = NetworkKt.koinInstance;
        assertSame(app, koin.scopeRegistry.rootScope.get(null, ClassKey.of(Context.class), null));
    }

    @Test
    public void secondStartFailsAndKeepsTheFirstRegistry() {
        Application app = RuntimeEnvironment.getApplication();
        new KoinInitializer().create(app);
        Koin first = NetworkKt.koinInstance;
        try {
            new KoinInitializer().create(app);
            fail("a second start must fail");
        } catch (StartupException e) {
            // The Koin error reaches the caller wrapped as the cause of a StartupException.
            assertTrue(e.getCause() instanceof KoinAppAlreadyStartedException);
        }
        assertSame(first, NetworkKt.koinInstance);
    }
}
