package app.launcher;

/**
 * A source an AnalyticsDelegate wraps.
 */
public interface WrappedSource {
}
