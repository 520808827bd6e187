package app.launcher;

import java.util.Map;

/**
 * Stand-in for Play asset delivery's session manager, which no registry serves: the pack
 * download sessions by id, as given when it is made, and the storage that holds their files
 * (DeleteSessionTask removes a finished session's files or marks it failed).
 */
public final class PackSessionManager {
    public final SessionStorage storage;
    private final Map<Integer, Session> sessions;

    public PackSessionManager(SessionStorage storage, Map<Integer, Session> sessions) {
        this.storage = storage;
        this.sessions = sessions;
    }

    /** The session of that id; an unknown id is a SessionException. */
    public synchronized Session getSession(int id) {
        Session session = sessions.get(id);
        if (session == null) {
            throw new SessionException(String.format("Could not find session %d while trying to get it", id), id);
        }
        return session;
    }
}
