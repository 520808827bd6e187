package app.launcher;

import kotlin.text.CharsKt;

/**
 * Static helpers that the app's files call under this name.
 */
public final class SchemaDatabase {
    private SchemaDatabase() {
    }

    /**
     * Returns the radix if it lies in 2..36, else throws IllegalArgumentException (Kotlin's
     * checkRadix).
     */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }

    /**
     * Returns the reference, or throws NullPointerException when it is null (Guava's checkNotNull).
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Returns the name if it is neither null nor empty, else throws IllegalArgumentException
     * (Play services' Preconditions.checkNotEmpty).
     */
    public static String validateName(String name) {
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return name;
    }
}
