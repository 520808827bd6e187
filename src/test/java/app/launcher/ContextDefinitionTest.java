/*
 * Binds a Context, a ToggleModel and ContextDefinition into a ComponentRegistry and loads it into
 * a fresh Koin. It then asks the root scope for a ContextInstance and checks that both
 * dependencies were injected as the same objects.
 */
package app.launcher;

import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextDefinitionTest {
    // The definition resolves the Context and the ToggleModel from the scope it creates in.
    @Test
    public void buildsTheInstanceFromTheScopesContextAndToggleModel() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty anonymous ToggleModel is enough, because only its identity is compared below.
        ToggleModel toggles = new ToggleModel() { };
        ComponentRegistry registry = new ComponentRegistry(false);
        MathUtils.invoke(new Binding(ClassKey.of(Context.class), (scope, params) -> context, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(ToggleModel.class), (scope, params) -> toggles, 1), registry);
        MathUtils.invoke(new Binding(ClassKey.of(ContextInstance.class), ContextDefinition.INSTANCE, 2), registry);
        Koin koin = new Koin();
        koin.loadModules(List.of(registry), false);

        // Resolving ContextInstance runs ContextDefinition, which in turn looks up Context and
        // ToggleModel in the same root scope, so both must already be bound.
        ContextInstance instance = (ContextInstance) koin.scopeRegistry.rootScope.get(null, ClassKey.of(ContextInstance.class), null);
        assertSame(context, instance.context);
        assertSame(toggles, instance.toggleModel);
    }
}
