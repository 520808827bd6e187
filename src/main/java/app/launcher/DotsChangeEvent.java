package app.launcher;

import android.media.session.MediaController;

/**
 * A media session's state as the notification listener reports it to the dots listeners: the
 * session's controller, how it is shown, and its notification (null when it has none).
 */
public final class DotsChangeEvent {
    public final MediaController mediaController;
    public final int displayMode;
    public final NotificationItem notification;

    public DotsChangeEvent(MediaController mediaController, int displayMode, NotificationItem notification) {
        this.mediaController = mediaController;
        this.displayMode = displayMode;
        this.notification = notification;
    }
}
