package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that the app's files call under this name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null-safe equality: two nulls are equal, otherwise a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
