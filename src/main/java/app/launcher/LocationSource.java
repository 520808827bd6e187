package app.launcher;

/**
 * The location source a LocationFix came from; no member is used yet.
 */
public interface LocationSource {
}
