package app.launcher;

/**
 * Adds nothing to CrashReporter.
 */
public abstract class AbstractPlaceholder extends CrashReporter {
}
