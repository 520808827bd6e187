package app.launcher;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(mode, initializer) and lifecycle-owner helpers, as the app's files call them.
 */
public final class LazyUtils {
    private LazyUtils() {
    }

    /**
     * A value built once on first use. Every thread-safety mode (R8 passes its ordinal) gets the
     * synchronized form, which is safe for all of them.
     */
    public static LazyProvider lazy(int mode, Function0 initializer) {
        return new LazyProvider(initializer);
    }

    public static LazyProvider createLazy(int mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    /** The owner's lifecycle-bound coroutine scope (androidx's lifecycleScope). */
    public static LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScopeImpl lifecycleScopeOf(LifecycleOwner owner) {
        return getLifecycleScope(owner);
    }
}
