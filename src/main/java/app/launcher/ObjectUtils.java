/*
 * Static wrappers: hashOf hands its varargs array to Objects.hash, and valuesEqual uses the
 * null-safe Objects.equals.
 */
package app.launcher;

import java.util.Objects;

public abstract class ObjectUtils {
    public static int hashOf(Object... values) {
        return Objects.hash(values);
    }

    public static boolean valuesEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
