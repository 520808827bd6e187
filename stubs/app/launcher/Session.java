package app.launcher;

/**
 * Stand-in for Play asset delivery's download session, which no registry serves: its pack's
 * state and the index (the pack version) under which the storage keeps its files.
 */
public final class Session {
    public final SessionState state;
    public final int index;

    public Session(SessionState state, int index) {
        this.state = state;
        this.index = index;
    }
}
