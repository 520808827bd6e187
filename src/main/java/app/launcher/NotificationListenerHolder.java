package app.launcher;

import java.lang.ref.WeakReference;

import dralalio.launcher.notification.NotificationListener;

/**
 * The notification listener service while it runs: it publishes itself in
 * NotificationListener.listenerRef (a weak reference, its companion property), so this is null when it is not connected.
 */
public final class NotificationListenerHolder {
    private NotificationListenerHolder() {
    }

    public static NotificationListener getListener() {
        WeakReference<NotificationListener> ref = NotificationListener.listenerRef;
        return ref != null ? ref.get() : null;
    }
}
