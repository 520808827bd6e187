package app.launcher;

/**
 * A crash report's session; SessionData holds the values.
 */
public abstract class SessionWrapper {
}
