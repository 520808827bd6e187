package app.launcher;

/**
 * Adds no members. Subclasses get all their behaviour from CrashReporter.
 */
public abstract class SupportBase extends CrashReporter {
}
