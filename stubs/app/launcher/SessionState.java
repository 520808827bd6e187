package app.launcher;

/**
 * Stand-in for Play asset delivery's pack state in a session, which no registry serves: the pack
 * name, the session's revision and its status (4 completed, 5 failed, 6 canceled are terminal).
 */
public final class SessionState {
    public final String name;
    public final long revision;
    public volatile int status;

    public SessionState(String name, long revision, int status) {
        this.name = name;
        this.revision = revision;
        this.status = status;
    }
}
