/*
 * Registers four fixed-instance bindings in a ComponentRegistry and binds PreferenceStore to
 * StoreFactory.INSTANCE. It then loads the registry into a new Koin and resolves the store from
 * the root scope. Each field of the resulting PreferenceStoreImpl must be the very object bound,
 * which shows that the factory takes each dependency from the scope and builds none of its own.
 */
package app.launcher;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreFactoryTest {
    // The store is built from the scope's settings, preferences, dispatcher and holder, in that order.
    @Test
    public void buildsTheStoreFromTheScopesDependencies() {
        Application context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("test", 0);
        // An empty anonymous subclass is enough, since only its identity is compared.
        SettingsStore3 settings = new SettingsStore3() { };
        EventDispatcher dispatcher = new EventDispatcher();
        PreferenceStoreHolder holder = new PreferenceStoreHolder(prefs, context, null);
        ComponentRegistry registry = new ComponentRegistry(false);
        // Each lambda ignores the scope and parameters and returns the same prepared object on
        // every call.
        MathUtils.invoke(new Binding(ClassKey.of(SettingsStore3.class), (scope, params) -> settings, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(SharedPreferences.class), (scope, params) -> prefs, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(EventDispatcher.class), (scope, params) -> dispatcher, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(PreferenceStoreHolder.class), (scope, params) -> holder, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(PreferenceStore.class), StoreFactory.INSTANCE, 1), registry);
        Koin koin = new Koin();
        koin.loadModules(List.of(registry), false);

        // The cast also checks that the factory builds a PreferenceStoreImpl.
        PreferenceStoreImpl store = (PreferenceStoreImpl) koin.scopeRegistry.rootScope.get(null, ClassKey.of(PreferenceStore.class), null);
        assertSame(settings, store.settings);
        assertSame(prefs, store.preferences);
        assertSame(dispatcher, store.eventDispatcher);
        assertSame(holder, store.holder);
    }
}
