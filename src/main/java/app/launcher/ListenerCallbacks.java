package app.launcher;

/**
 * The notification listener's callbacks to the dots controller: connection changes and what it
 * passes on to the dots listeners.
 */
public interface ListenerCallbacks {
    void onListenerConnected();

    void onListenerDisconnected();

    void onDotsChanged(DotsChangeEvent event);

    void onDotsUpdated(PackageKey key, NotificationBatch batch, boolean immediate);
}
