package app.launcher;

/**
 * The user preferences dependency handed out in {@link AppComponents2} and to the purchase screen's
 * failed-purchase card; a registry type, no members yet.
 */
public interface UserPrefs {
}
