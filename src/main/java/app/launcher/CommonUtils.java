package app.launcher;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One more catch-all of static helpers (R8 merged Kotlin stdlib and small app helpers under this
 * name).
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Kotlin's listOf(vararg): a fixed-size list view of the array. */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** The owner's lifecycle-bound coroutine scope (as LazyUtils.getLifecycleScope). */
    public static LifecycleCoroutineScopeImpl lifecycleScopeOf(LifecycleOwner owner) {
        return LazyUtils.getLifecycleScope(owner);
    }

    /** Null-safe equality (Intrinsics.areEqual). */
    public static boolean equalsOrEmpty(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** kotlinx's launch in R8's default-argument form (as CoroutineUtils.launch). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineUtils.launch(scope, context, block, mask);
    }

    /** An enum's ordinal (R8's outlined when-mapping index). */
    public static int ordinalOf(Enum value) {
        return value.ordinal();
    }

    /** Writes one boolean preference (edit, put, apply). */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The two texts joined. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
