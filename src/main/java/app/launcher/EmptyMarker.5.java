package app.launcher;

/**
 * Final and has no members, so it carries no state.
 */
public final class EmptyMarker {
}
