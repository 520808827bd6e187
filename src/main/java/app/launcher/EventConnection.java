package app.launcher;

/**
 * A connection events are sent over.
 */
public interface EventConnection {
}
