package app.launcher;

/**
 * Has no members; it carries meaning only through the types that implement it.
 */
public interface EmptyMarker {
}
