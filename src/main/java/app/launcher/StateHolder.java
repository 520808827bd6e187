package app.launcher;

/**
 * Holds one session config reference that cannot be reassigned after construction.
 */
public final class StateHolder {
    public final SessionConfig delegate;

    public StateHolder(SessionConfig delegate) {
        this.delegate = delegate;
    }
}
