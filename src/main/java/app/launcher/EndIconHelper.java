package app.launcher;

/**
 * What an end-icon behaviour may hand out to help with its icon; no members are used yet.
 */
public interface EndIconHelper {
}
