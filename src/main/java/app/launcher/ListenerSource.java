package app.launcher;

/**
 * A source that change listeners register with.
 */
public interface ListenerSource {
}
