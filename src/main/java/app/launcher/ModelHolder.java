package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ModelHolder {
    public final ProScope scope;

    public ModelHolder(ProScope scope) {
        this.scope = scope;
    }
}
