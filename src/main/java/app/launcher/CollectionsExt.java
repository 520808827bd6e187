package app.launcher;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's collection helpers as R8 left them (a catch-all of statics).
 */
public final class CollectionsExt {
    private CollectionsExt() {
    }

    /** The size of a collection, else the default (the capacity of a mapped copy). */
    public static int mapCapacity(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** A value built once on first use ({@code mode} is Kotlin's lazy thread-safety mode; the locking provider suits all). */
    public static ValueProvider lazy(int mode, Function0 initializer) {
        return new LazyProvider(initializer);
    }
}
