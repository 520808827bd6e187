package app.launcher;

/**
 * Registry type of the notification-dots state (callers cast it to NotificationDotsController, the
 * class doing the work). No member is called through this type.
 */
public interface ToggleModel extends Tagged {
}
