package app.launcher;

/**
 * The registry's wrapper of the TypedKey bound in a scope (built by TypeKeyedMapper).
 */
public final class TypedResult {
    public final TypedKey key;

    public TypedResult(TypedKey key) {
        this.key = key;
    }
}
