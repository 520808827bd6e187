/*
 * Immutable value pairing a notification id and a foreground service type with a Notification,
 * with equality and hashing over all three.
 */
package app.launcher;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mForegroundServiceType;
    public final Notification mNotification;
    public final int mNotificationId;

    /**
     * The parameter order is id, service type, notification, which differs from the order the
     * fields are declared in.
     */
    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
        super();
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        // The empty branches for a class mismatch or a differing service type fall through to the
        // return false below; the notification is compared only when both ints match.
        if(o != null) {
            if(ForegroundInfo.class != o.getClass()) {
            }
            else if(this.mNotificationId != ((ForegroundInfo)o).mNotificationId) {
                return false;
            }
            else if(this.mForegroundServiceType != ((ForegroundInfo)o).mForegroundServiceType) {
            }
            else {
                return this.mNotification.equals(((ForegroundInfo)o).mNotification);
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Gives (id * 31 + type) * 31 + notification hash; for id 1 and type 2 that is 1023 plus
        // the notification's hash.
        return this.mNotification.hashCode() + (this.mNotificationId * 0x1F + this.mForegroundServiceType) * 0x1F;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
