package app.launcher;

/**
 * NotificationGroup's companion object; no caller uses a member of it yet.
 */
public final class NotificationGroupCompanion {
}
