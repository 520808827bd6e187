package app.launcher;

/**
 * Told when the active media session changes (null when none is playing); HomeScreen shows or
 * updates its player tile on it.
 */
public interface MediaSessionListener {
    void onSessionChanged(PlayerSession session);
}
