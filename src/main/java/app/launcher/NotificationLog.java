package app.launcher;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import dralalio.launcher.notification.NotificationListener;

/**
 * The "notifications" debug command's log: one line per notification the running listener shows (post time,
 * package, title), newest first.
 */
public final class NotificationLog {
    public final Object text;

    public NotificationLog(Context context, NotificationListener listener) {
        StringBuilder builder = new StringBuilder();
        StatusBarNotification[] active = listener.getActiveNotifications();
        if (active != null) {
            java.util.Arrays.sort(active, (a, b) -> Long.compare(b.getPostTime(), a.getPostTime()));
            for (StatusBarNotification sbn : active) {
                CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
                builder.append(DateFormat.getTimeFormat(context).format(new java.util.Date(sbn.getPostTime())))
                        .append(' ').append(sbn.getPackageName())
                        .append(": ").append(title != null ? title : "")
                        .append('\n');
            }
        }
        this.text = builder.toString();
    }
}
