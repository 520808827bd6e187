package app.launcher;

/**
 * Declares an empty marker interface with no methods to implement.
 */
public interface Flagged {
}
