package app.launcher;

/**
 * Has no fields or methods. Only its type identity can matter.
 */
public final class EmptyMarker {
}
