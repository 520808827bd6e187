package app.launcher;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * R8's outlined Kotlin helpers: {@code lazy(mode, initializer)}, {@code lifecycleScope} and a
 * collection's {@code forEach(action)}.
 */
public final class LazyHelper {
    private LazyHelper() {
    }

    // Kotlin's lazy(mode, initializer); every mode is served by the synchronized provider.
    public static ValueProvider lazy(int mode, Function0 initializer) {
        return new LazyProvider(initializer);
    }

    public static ValueProvider provide(int mode, Function0 initializer) {
        return lazy(mode, initializer);
    }

    // The owner's lifecycle-bound coroutine scope, cancelled when it is destroyed.
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    // Runs the action on each item (a copy is iterated, so the action may change the list).
    public static void addItem(Collection items, Function1 action) {
        for (Object item : new java.util.ArrayList(items)) {
            action.invoke(item);
        }
    }

    public static void postTask(Collection items, Function1 action) {
        addItem(items, action);
    }
}
