package app.launcher;

/**
 * The notification store DeferredSource is handed and keeps; no file reads a member.
 */
public interface NotificationRepository {
}
