package app.launcher;

/**
 * Observer of the home screen's state (which tiles are shown); KustomBridge passes it on to Kustom.
 */
public interface HomeStateObserver {
}
