package app.launcher;

/**
 * NotificationItem's companion object; no caller uses a member of it yet.
 */
public final class NotificationItemCompanion {
}
