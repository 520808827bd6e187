package app.launcher;

/**
 * Holds one session config reference that cannot be reassigned after construction.
 */
public final class StateHolder {
    public final SessionConfig delegate;

    public StateHolder(SessionConfig delegate) {
        this.delegate = delegate;
    }

    /**
     * ActionRunner kind 6: reloads the session's items; the item store behind its navigator (launcher.WidgetStateStore)
     * drops its sorted list, so the next read sorts the current items again.
     */
    public final void reload() {
        ((launcher.WidgetStateStore) this.delegate.navigator).invalidateSortedCache();
    }
}
