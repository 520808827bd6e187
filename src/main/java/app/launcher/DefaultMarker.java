package app.launcher;

/**
 * The qualifier of the root scope.
 */
public final class DefaultMarker {
    public final String value = "_root_";

    @Override
    public final String toString() {
        return this.value;
    }
}
