package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class RetryHolder {
    public final ProScope scope;

    public RetryHolder(ProScope scope) {
        this.scope = scope;
    }
}
