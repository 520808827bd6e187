package app.launcher;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Kotlin's set helpers, as the app's files call them.
 */
public final class SetUtils {
    private SetUtils() {
    }

    /** setOf(vararg): an ordered set of the elements. */
    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** Set + element: a new set holding the set's elements and the element. */
    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
