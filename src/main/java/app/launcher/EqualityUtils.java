package app.launcher;

/**
 * R8's catch-all holding the null-safe equality check (StringUtils.areEqual).
 */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return StringUtils.areEqual(a, b);
    }
}
