package app.launcher;

/**
 * The companion object of AppContextHolder.
 */
public final class ContextCompanion {
}
