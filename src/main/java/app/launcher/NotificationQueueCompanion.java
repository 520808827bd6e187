package app.launcher;

/**
 * NotificationQueue's companion object; the queue's members are its own.
 */
public final class NotificationQueueCompanion {
}
