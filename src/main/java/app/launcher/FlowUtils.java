package app.launcher;

import java.util.Collection;
import java.util.List;

/**
 * Kotlin collection helpers the decompiled callers name (CollectionsKt.addAll / removeLast):
 * copy every element of an Iterable into a collection, drop a list's last element.
 */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** Adds every element of {@code source} to {@code target}; true when the target changed. */
    public static <T> boolean addAll(Iterable<? extends T> source, Collection<? super T> target) {
        if (source instanceof Collection) {
            return target.addAll((Collection<? extends T>) source);
        }
        boolean changed = false;
        for (T item : source) {
            if (target.add(item)) {
                changed = true;
            }
        }
        return changed;
    }

    /** Same as {@link #addAll}: SettingsDispatcher's name for it. */
    public static <T> boolean addAllTo(Iterable<? extends T> source, Collection<? super T> target) {
        return addAll(source, target);
    }

    /** Removes and returns the list's last element; throws when the list is empty. */
    public static <T> T removeLast(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.remove(list.size() - 1);
    }
}
