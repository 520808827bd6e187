package app.launcher;

/**
 * Gives the value a later stage is built from (AnalyticsDelegate: the scheduling clock).
 */
public interface Stage {
    Object get();
}
