package app.launcher;

/**
 * The current user's log.
 */
public interface UserLog {
    void close();
}
