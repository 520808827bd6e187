package app.launcher;

import kotlin.Lazy;

/**
 * Wraps a provider so its value is made on first use and kept (as Dagger's DoubleCheck.lazy):
 * DependencyFactory hands parts on this way instead of resolving them at once.
 */
public final class ScopeHelper {
    private ScopeHelper() {
    }

    public static Lazy createScope(ValueProvider provider) {
        return new LazyProvider(provider::get);
    }
}
