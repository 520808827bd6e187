package app.launcher;

/**
 * Marker type with no members; it adds nothing to Function.
 */
public interface ActionCallback extends Function {
}
