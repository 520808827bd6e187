/*
 * Reads the static NotificationListener reference and returns null when none is stored.
 */
package app.launcher;

import dralalio.launcher.notification.NotificationListener;

import java.lang.ref.Reference;

public final class NotificationListenerRef {
    public static NotificationListener getListener() {
        Reference notificationListenerRef = NotificationListener.listenerRef;
        if (notificationListenerRef != null) {
            // Reference.get returns null once the referent has been cleared, so callers must
            // handle null here too.
            return (NotificationListener) notificationListenerRef.get();
        }
        return null;
    }
}
