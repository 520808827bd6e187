package app.launcher;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's list helpers, as the app's files call them (R8 merged them under this name).
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** listOf(vararg): a fixed-size list view of the array. */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List fromArray(Object[] elements) {
        return listOf(elements);
    }

    /** buildList's end: the builder's rows. */
    public static List build(ItemListBuilder builder) {
        return builder.build();
    }

    /** Iterable.forEach: runs the action on each element in order. */
    public static void forEach(Iterable elements, Function1 action) {
        for (Object element : elements) {
            action.invoke(element);
        }
    }

    /** The collection's size, or the default for an Iterable that is not a Collection. */
    public static int sizeOrDefault(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** Kotlin's "Index overflow has happened." ArithmeticException. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
