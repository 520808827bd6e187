package app.launcher;

/**
 * A listener kept in a registration set (AnalyticsDelegate.unregisterListener).
 */
public interface RegisteredListener {
}
