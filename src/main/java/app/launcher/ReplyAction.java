package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One action chip of an expanded notification (RenderState.actions): the platform action it came from
 * (null for a text-classifier suggestion), its title and icon, and the intent a click sends.
 */
public final class ReplyAction {
    public static final ReplyActionCompanion Companion = new ReplyActionCompanion();
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent pendingIntent;

    public ReplyAction(Notification.Action action, CharSequence title, Drawable icon, PendingIntent pendingIntent) {
        this.action = action;
        this.title = title;
        this.icon = icon;
        this.pendingIntent = pendingIntent;
    }
}
