package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ProStateHolder {
    public final ProScope scope;

    public ProStateHolder(ProScope scope) {
        this.scope = scope;
    }
}
