package app.launcher;

/**
 * Marker interface with no members (ListenerBridge joins it with Receiver).
 */
public interface Sender {
}
