package app.launcher;

/**
 * The user preferences dependency handed out in {@link AppComponents2} and to the purchase screen's
 * failed-purchase card; a registry type without members.
 */
public interface UserPrefs {
}
