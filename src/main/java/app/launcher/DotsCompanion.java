package app.launcher;

/**
 * The companion object of NotificationDotsController.
 */
public final class DotsCompanion {
}
