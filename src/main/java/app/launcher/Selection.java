package app.launcher;

/**
 * Decides which dates (UTC millis) may be selected.
 */
public interface Selection {
    boolean isValid(long date);
}
