package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Kotlin collection helpers that R8 outlined into one class (a second catch-all beside CollectionUtils);
 * each is the stdlib function it names.
 */
public final class CallSupport {
    private CallSupport() {
    }

    /** The first element; throws NoSuchElementException when there is none. */
    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstElement(Iterable iterable) {
        return first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object lastOrNull(Iterable iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    /** The one element; throws when there are none or more than one. */
    public static Object single(Iterable iterable) {
        return CollectionsKt.single(iterable);
    }

    /** A random element; throws NoSuchElementException when the collection is empty. */
    public static Object pickElement(Collection collection) {
        return CollectionsKt.random(collection, Random.Default);
    }

    /** A new list of the first collection's elements followed by the second's. */
    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static boolean containsItem(Iterable iterable, Object element) {
        return contains(iterable, element);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List takeLast(List list, int n) {
        return CollectionsKt.takeLast(list, n);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static HashSet toHashSet(Iterable iterable) {
        return (HashSet) CollectionsKt.toHashSet(iterable);
    }

    /** Kotlin's asIterable (inlined there): the same object, typed as an Iterable. */
    public static Iterable toIterable(Iterable iterable) {
        return iterable;
    }

    /** The distinct elements in first-seen order, as a new list. */
    public static List distinctCopy(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** A mutable copy of the elements. */
    public static List copyOf(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    public static List unmodifiableList(List list) {
        return Collections.unmodifiableList(list);
    }

    /** The elements not in the collection, in order, as a new list (Kotlin's minus). */
    public static ArrayList subtract(Iterable iterable, Collection other) {
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            if (!other.contains(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public static List subtractSet(Iterable iterable, Collection other) {
        return subtract(iterable, other);
    }

    /** The elements sorted by the comparator, as a new list (Kotlin's sortedWith). */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sortedCopy(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    public static List sortBy(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    public static List select(Iterable iterable, Comparator comparator) {
        return sortedWith(iterable, comparator);
    }

    /** Sorts the list in place. */
    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
