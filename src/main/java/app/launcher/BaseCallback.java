package app.launcher;

/**
 * Callback type with no members (its callers only pass it on).
 */
public interface BaseCallback {
}
