package app.launcher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Kotlin collection helpers that R8 outlined into one class; each is the stdlib function it names.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The iterable's size when it is a collection, else the default (Kotlin's collectionSizeOrDefault).
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return sizeOrDefault(iterable, defaultSize);
    }

    /**
     * A new list of the first iterable's elements followed by the second's.
     */
    public static ArrayList plus(Iterable first, Iterable second) {
        ArrayList result = new ArrayList(sizeOrDefault(first, 10) + sizeOrDefault(second, 10));
        CollectionsKt.addAll(result, first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static Sequence toSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    /**
     * The elements sorted by the comparator, as a new list (Kotlin's sortedWith).
     */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sorted(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    public static List takeSpanRows(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    /**
     * Kotlin's joinToString in R8's default-argument form: mask bit 0 defaults the separator (", "),
     * bit 1 the prefix, bit 2 the postfix (""), bit 5 the transform (none); no limit.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    /** A stored result's value (CardBinder's weather): a failure result rethrows its exception, any other value is returned. */
    public static Object unwrap(Object result) {
        ResultHelper.throwOnFailure(result);
        return result;
    }

    /** The finished list of a search's result rows. */
    public static List build(ResultListBuilder builder) {
        return builder.build();
    }
}
