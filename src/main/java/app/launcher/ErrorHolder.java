package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class ErrorHolder {
    public final ProScope scope;
    public final LocationCache cache;

    public ErrorHolder(ProScope scope, LocationCache cache) {
        this.scope = scope;
        this.cache = cache;
    }
}
