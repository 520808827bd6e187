package app.launcher;

/**
 * The log used while no user is set: it keeps nothing, so closing it has nothing to release.
 */
public final class NoOpLog implements UserLog {
    public NoOpLog(Object unused) {
    }

    @Override
    public final void close() {
    }
}
