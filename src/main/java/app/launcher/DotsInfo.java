package app.launcher;

/**
 * Registry type of the notification-dots component kept first in a NotificationDotsRecord
 * (StateFactory resolves it). No member is called through this type.
 */
public interface DotsInfo {
}
