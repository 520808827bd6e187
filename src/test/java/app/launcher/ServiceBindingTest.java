package app.launcher;

import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class ServiceBindingTest {
    // Each binding goes through MathUtils.invoke and is added to the eager ones only when the
    // module is created at start, as ServiceBindings registers them; SingletonFactory resolves
    // the SessionConfig it holds from the scope it creates in.
    @Test
    public void factoryBindingResolvesToTheInstanceItsFactoryCreates() {
        SessionConfig config = new SessionConfig(null, null, null, null, null, null, null, null, null, null, null);
        ComponentRegistry registry = new ComponentRegistry(false);
        BindingProvider provider = MathUtils.invoke(new Binding(ClassKey.of(SessionConfig.class), (scope, params) -> config, 1), registry);
        if (registry.shouldRegister()) {
            registry.register(provider);
        }
        provider = MathUtils.invoke(new Binding(ClassKey.of(StateHolder.class), SingletonFactory.INSTANCE, 1), registry);
        if (registry.shouldRegister()) {
            registry.register(provider);
        }
        Koin koin = new Koin();
        koin.loadModules(List.of(registry), false);
        Scope3 root = koin.scopeRegistry.rootScope;

        StateHolder holder = (StateHolder) root.get(null, ClassKey.of(StateHolder.class), null);
        assertSame(config, holder.delegate);
        assertSame(holder, root.get(null, ClassKey.of(StateHolder.class), null));
    }
}
