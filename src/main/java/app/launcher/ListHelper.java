package app.launcher;

import java.util.Collection;
import java.util.List;

/**
 * List helpers R8 merged under one name: protobuf's addAll (appends every value to a repeated
 * field's list, refusing nulls) and Kotlin's collectionSizeOrDefault (a presize hint).
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static void addAll(Iterable values, List target) {
        if (values instanceof Collection && target instanceof java.util.ArrayList) {
            ((java.util.ArrayList) target).ensureCapacity(target.size() + ((Collection) values).size());
        }
        int start = target.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (target.size() - start) + " is null.";
                // Drop what was added, so a failed add leaves the list as it was.
                for (int i = target.size() - 1; i >= start; i--) {
                    target.remove(i);
                }
                throw new NullPointerException(message);
            }
            target.add(value);
        }
    }

    /** The collection's size, or the default for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
