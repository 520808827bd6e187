package app.launcher;

/**
 * The data store dependency handed out in {@link AppComponents2}; a registry type, no members yet.
 */
public interface DataStore {
}
