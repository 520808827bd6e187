package app.launcher;

import android.service.notification.StatusBarNotification;

import dralalio.launcher.notification.NotificationListener;

import kotlin.coroutines.Continuation;

/**
 * The "snoozed" command: lists the notifications the running notification listener holds snoozed
 * (package and key, one per line), or says that none are.
 */
public final class ShowSnoozedTask extends DebugCommandTask {
    public ShowSnoozedTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new ShowSnoozedTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        NotificationListener listener = NotificationListenerHolder.getListener();
        StatusBarNotification[] snoozed = listener == null ? null : listener.getSnoozedNotifications();
        StringBuilder text = new StringBuilder();
        if (snoozed == null || snoozed.length == 0) {
            text.append("No snoozed notifications");
        } else {
            for (StatusBarNotification notification : snoozed) {
                text.append(notification.getPackageName()).append(' ').append(notification.getKey()).append('\n');
            }
        }
        // Home first, as the commands that show their dialog at once do.
        this.handler.getCommandState().clearSearch();
        DialogController.showDialog(this.handler.debugTools.getDialogManager(), new InfoDialog("Snoozed", 0, text));
        return kotlin.Unit.INSTANCE;
    }
}
