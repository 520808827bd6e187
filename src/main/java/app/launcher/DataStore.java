package app.launcher;

/**
 * The data store dependency handed out in {@link AppComponents2}; a registry type without members.
 */
public interface DataStore {
}
