package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(mode, initializer) as R8 left it: the value is computed by initializer on the first getValue() and
 * kept. LazyProvider is synchronized, which serves every mode.
 */
public final class ValueProviders {
    private ValueProviders() {
    }

    public static ValueProvider create(int mode, Function0 initializer) {
        return new LazyProvider(initializer);
    }
}
