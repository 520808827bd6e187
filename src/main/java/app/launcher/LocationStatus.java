package app.launcher;

/**
 * The location provider's status a LocationFix carries; no member is used yet.
 */
public interface LocationStatus {
}
