/*
 * Represents the absent optional value, shared as INSTANCE: it is never present, and get throws
 * IllegalStateException.
 */
package app.launcher;

public final class Absent extends OptionalValue {
    public static final Absent INSTANCE = new Absent();

    @Override
    public final Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the shared INSTANCE equals itself, so the fixed hash stays consistent.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 2040732332;
    }

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}
