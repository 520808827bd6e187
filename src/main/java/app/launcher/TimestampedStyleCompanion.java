package app.launcher;

/**
 * TimestampedStyle's companion; it has no members.
 */
public final class TimestampedStyleCompanion {
}
