package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

/**
 * The device's side of snoozing, which Robolectric's listener service leaves out: a snoozed notification leaves the
 * active ones and is listed as snoozed until its time is up; the 1 ms snooze that brings one back ends at once.
 */
@Implements(NotificationListenerService.class)
public class DeviceSnoozeShadow extends ShadowNotificationListenerService {
    /** Each snooze the listener asked for, as "key for duration" in milliseconds, in order. */
    public final List<String> snoozes = new ArrayList<>();
    private final List<StatusBarNotification> snoozed = new ArrayList<>();

    @Implementation
    protected void snoozeNotification(String key, long durationMs) {
        snoozes.add(key + " for " + durationMs);
        for (StatusBarNotification notification : getActiveNotifications(null, 0)) {
            if (notification.getKey().equals(key)) {
                cancelNotification(key);
                snoozed.add(notification);
            }
        }
        if (durationMs <= 1) {
            for (StatusBarNotification notification : new ArrayList<>(snoozed)) {
                if (notification.getKey().equals(key)) {
                    snoozed.remove(notification);
                    addActiveNotification(notification);
                }
            }
        }
    }

    @Implementation
    protected StatusBarNotification[] getSnoozedNotifications() {
        return snoozed.toArray(new StatusBarNotification[0]);
    }
}
