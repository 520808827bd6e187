package app.launcher;

/**
 * Holds no members; only its type can be used.
 */
public final class EmptyMarker {
}
