package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;

import java.util.List;

/**
 * A notification's inline reply (RenderState.replyAction): the entry it belongs to, the reply
 * action and its platform action, the intent that sends the reply, the free-form input it fills
 * and up to three suggested replies (labels, shown as chips).
 */
public final class DialogOwner {
    public final NotificationItem context;
    public final ReplyAction primaryAction;
    public final Notification.Action platformAction;
    public final PendingIntent intent;
    public final RemoteInput input;
    public final List labels;

    public DialogOwner(NotificationItem context, ReplyAction primaryAction, Notification.Action platformAction,
                       PendingIntent intent, RemoteInput input, List labels) {
        this.context = context;
        this.primaryAction = primaryAction;
        this.platformAction = platformAction;
        this.intent = intent;
        this.input = input;
        this.labels = labels;
    }
}
