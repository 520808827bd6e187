package app.launcher;

/**
 * Listener-list helper: adds a listener to a pro-state store's list once.
 */
public final class ListenerUtils {
    private ListenerUtils() {
    }

    public static void register(ProManager source, Object listener) {
        if (!source.listeners.contains(listener)) {
            source.listeners.add(listener);
        }
    }
}
