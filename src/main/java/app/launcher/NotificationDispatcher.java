package app.launcher;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The app's notification poster; callers use its system NotificationManager directly (for
 * example to cancel the morning mode notification, id 2).
 */
public final class NotificationDispatcher {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationDispatcher(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
