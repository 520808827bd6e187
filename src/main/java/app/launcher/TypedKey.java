package app.launcher;

/**
 * A registry type (TypeKeyedMapper resolves it by class); callers only pass it on.
 */
public interface TypedKey {
}
