package app.launcher;

/**
 * The registry entry the "notifications" debug command (SecretCommandHandler) reads its notification-log helper from.
 * ResumeGate's `implements WidgetBase` is the other meaning (androidx LifecycleOwner).
 */
public class WidgetBase {
    public final NotificationLogHelper notificationLogHelper;

    public WidgetBase(NotificationLogHelper notificationLogHelper) {
        this.notificationLogHelper = notificationLogHelper;
    }
}
