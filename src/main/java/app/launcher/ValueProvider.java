package app.launcher;

/**
 * Supplies a single value on request.
 */
public interface ValueProvider {
    Object getValue();

    /** The same request under a provider's name (DependencyFactory asks its parts this way). */
    default Object get() {
        return getValue();
    }
}
