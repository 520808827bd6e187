package app.launcher;

/**
 * Supplies a single value on request.
 */
public interface ValueProvider {
    Object getValue();
}
