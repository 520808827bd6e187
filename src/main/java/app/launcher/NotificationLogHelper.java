package app.launcher;

import android.content.Context;

/** What the "notifications" debug command needs: the notification feed's change listener, a context and the dialogs to show the log in. */
public final class NotificationLogHelper {
    public final Object source;
    public final Context context;
    public final DialogManager dialogs;

    public NotificationLogHelper(Object source, Context context, DialogManager dialogs) {
        this.source = source;
        this.context = context;
        this.dialogs = dialogs;
    }
}
