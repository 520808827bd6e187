package app.launcher;

/**
 * Marker interface with no members (ListenerBridge joins it with Sender).
 */
public interface Receiver {
}
