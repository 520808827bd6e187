package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ProgressHolder {
    public final ProScope scope;
    public final ProStore store;
    public final LockScreenDefaults lock;

    public ProgressHolder(ProScope scope, ProStore store, LockScreenDefaults lock) {
        this.scope = scope;
        this.store = store;
        this.lock = lock;
    }
}
