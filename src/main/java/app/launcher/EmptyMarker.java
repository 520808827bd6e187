package app.launcher;

/**
 * Has no members; it is used only as a type or marker.
 * Has no fields or methods. Only its type identity can matter.
 * Final and has no members, so it carries no state.
 * Has no members; it carries meaning only through its type (a class, as Batch creates one).
 * Holds no members; only its type can be used.
 */
public final class EmptyMarker {}
