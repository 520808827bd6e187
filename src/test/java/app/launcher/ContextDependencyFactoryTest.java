/*
 * Binds a Context, Json.Default and a MemoryCache into a ComponentRegistry, loads it into a new
 * Koin and resolves ApiClient from the root scope. It then checks that the client holds exactly
 * those three objects. The MemoryCache is an anonymous implementation whose preferences come from
 * the Robolectric application, so no device settings are involved.
 */
package app.launcher;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextDependencyFactoryTest {
    // The ApiClient is built from the Context, Json and MemoryCache the scope already holds.
    @Test
    public void buildsTheClientFromTheScopesDependencies() {
        Application context = RuntimeEnvironment.getApplication();
        // Only getPrefs and getUpdateRequired are implemented. getUpdateRequired returns a fixed
        // false, and the test only compares this object's identity.
        MemoryCache settings = new MemoryCache() {
            @Override
            public SharedPreferences getPrefs() {
                // Mode 0 is Context.MODE_PRIVATE, and the file name just has to stay the same
                // across calls within this test.
                return context.getSharedPreferences("test", 0);
            }

            @Override
            public boolean getUpdateRequired() {
                return false;
            }
        };
        ComponentRegistry registry = new ComponentRegistry(false);
        MathUtils.invoke(new Binding(ClassKey.of(Context.class), (scope, params) -> context, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(Json.class), (scope, params) -> Json.Default, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(MemoryCache.class), (scope, params) -> settings, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(ApiClient.class), ContextDependencyFactory.INSTANCE, 1), registry);
        Koin koin = new Koin();
        koin.loadModules(List.of(registry), false);

        // assertSame checks identity, so the factory must pass the scope's own objects into the
        // client rather than build new ones.
        ApiClient client = (ApiClient) koin.scopeRegistry.rootScope.get(null, ClassKey.of(ApiClient.class), null);
        assertSame(context, client.getContext());
        assertSame(Json.Default, client.getJson());
        assertSame(settings, client.getSettings());
    }
}
