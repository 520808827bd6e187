/*
 * Static wrappers around platform notification calls: making builders bound to a channel, creating
 * or looking up the "batch_reminder" and "morning-mode" channels, and setting badge, group alert,
 * lockscreen, shortcut, timeout and settings-text options. Builders and channels are passed in or
 * returned; nothing is stored.
 */
package app.launcher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public abstract class NotificationHelper {

    public static Notification.Builder hideBadgeIcon(Notification.Builder $receiver) {
        // 0 is Notification.BADGE_ICON_NONE.
        return $receiver.setBadgeIconType(0);
    }

    public static NotificationChannel createBatchReminderChannel(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("batch_reminder", name, 3);
    }

    // Intentionally empty.
    public static void initialize() {
    }

    public static NotificationChannel getMorningModeChannel(NotificationManager manager) {
        // Returns null when the "morning-mode" channel has not been created yet.
        return manager.getNotificationChannel("morning-mode");
    }

    public static void alertOnlySummary(Notification.Builder $receiver) {
        // 1 is Notification.GROUP_ALERT_SUMMARY: only the group summary makes sound or vibration.
        $receiver.setGroupAlertBehavior(1);
    }

    public static Notification.Builder clearShortcutId(Notification.Builder $receiver) {
        return $receiver.setShortcutId((String) null);
    }

    public static NotificationChannel createMorningModeChannel(String name) {
        // Importance 4 is IMPORTANCE_HIGH, one level above the batch reminder channel.
        return new NotificationChannel("morning-mode", name, 4);
    }

    public static void alertAllInGroup(Notification.Builder $receiver) {
        // 0 is Notification.GROUP_ALERT_ALL: every notification in the group may alert.
        $receiver.setGroupAlertBehavior(0);
    }

    public static void setLockscreenPublic(NotificationChannel $receiver) {
        // 1 is Notification.VISIBILITY_PUBLIC: full content shows on the lock screen.
        $receiver.setLockscreenVisibility(1);
    }

    public static Notification.Builder clearTimeout(Notification.Builder $receiver) {
        // A timeout of 0 means the notification is never cancelled automatically.
        return $receiver.setTimeoutAfter(0L);
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder clearSettingsText(Notification.Builder $receiver) {
        return $receiver.setSettingsText((CharSequence) null);
    }

    public static void hideBadge(NotificationChannel $receiver) {
        $receiver.setShowBadge(false);
    }
}
