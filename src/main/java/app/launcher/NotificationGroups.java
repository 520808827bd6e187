package app.launcher;

import launcher.DeferredSource;

import java.util.List;

/**
 * The snoozed notifications DeferredSource reads back: `value` the entries still held in the
 * batch, `dismissed` the ones the user already dismissed.
 */
public final class NotificationGroups {
    public final List<NotificationItem> value;
    public final List<NotificationItem> dismissed;

    public NotificationGroups(List value, List dismissed) {
        this.value = value;
        this.dismissed = dismissed;
    }
}
