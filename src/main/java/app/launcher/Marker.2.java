package app.launcher;

/**
 * Declares no members; implementing it adds nothing but the type itself.
 */
public interface Marker {}
