/*
 * Checks the dependency registry using modules from module(), which bind a StringBuilder single
 * that also answers for CharSequence. The tests cover one-time creation, eager creation through
 * flushAll, the override rule and failure after close. The created list records each factory call,
 * so the tests count instances by its size. JUnit makes a new test object for each test method, so
 * that list starts empty in every test.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RegistryTest {
    /**
     * Each call of the binding's factory adds its StringBuilder here.
     */
    private final List<Object> created = new ArrayList<>();

    // A module as the app's bindings build one: a single of StringBuilder, also bound to
    // CharSequence, eager when the module is.
    private ComponentRegistry module(boolean createdAtStart, String text) {
        ComponentRegistry module = new ComponentRegistry(createdAtStart);
        Binding binding = new Binding(ClassKey.of(StringBuilder.class), (scope, params) -> {
            StringBuilder value = new StringBuilder(text);
            created.add(value);
            return value;
        }, 1);
        binding.secondaryTypes.add(ClassKey.of(CharSequence.class));
        BindingProvider provider = new BindingProvider(binding);
        module.registerAlways(provider);
        if (module.shouldRegister()) {
            module.register(provider);
        }
        return module;
    }

    @Test
    public void singleIsCreatedOnceAndResolvesUnderEachBoundType() {
        TimedCacheFlusher app = new TimedCacheFlusher();
        app.pool.loadModules(Collections.singletonList(module(false, "a")), app.enabled);
        Scope3 root = app.pool.scopeRegistry.rootScope;

        Object first = root.get(null, ClassKey.of(StringBuilder.class), null);
        // The same object comes back under the secondary CharSequence key, and only one was
        // created, so both keys share the single.
        assertSame(first, root.get(null, ClassKey.of(CharSequence.class), null));
        assertEquals(1, created.size());
    }

    @Test
    public void eagerBindingsAreCreatedByFlushAllOnly() {
        TimedCacheFlusher app = new TimedCacheFlusher();
        app.pool.loadModules(List.of(module(true, "eager")), app.enabled);
        // Loading an eager module does not yet create anything.
        assertTrue(created.isEmpty());

        // flushAll creates the eager instance and leaves the registry's pending entries empty.
        app.flushAll();
        assertEquals(1, created.size());
        assertTrue(app.pool.registry.entries.isEmpty());
    }

    @Test
    public void overrideFollowsTheFlagAndMissingOrClosedBindingsFail() {
        Koin koin = new Koin();
        koin.loadModules(List.of(module(false, "a")), false);
        try {
            // A second definition for the same type fails with IllegalStateException when override
            // is false.
            koin.loadModules(List.of(module(false, "b")), false);
            fail("a second definition must not replace the first without override");
        } catch (IllegalStateException expected) {
        }
        // With override true the second module replaces the first, so resolving gives "b".
        koin.loadModules(List.of(module(false, "b")), true);
        assertEquals("b", koin.scopeRegistry.rootScope.get(null, ClassKey.of(StringBuilder.class), null).toString());

        // After close the root scope no longer resolves the binding.
        koin.close();
        try {
            koin.scopeRegistry.rootScope.get(null, ClassKey.of(StringBuilder.class), null);
            fail("a closed registry resolves nothing");
        } catch (IllegalStateException e) {
            // The error message names the requested class.
            assertTrue(e.getMessage().contains("java.lang.StringBuilder"));
        }
    }
}
