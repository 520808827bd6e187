package app.launcher;

/**
 * Declares no members; implementing it adds nothing but the type itself.
 * @noinspection unused
 */
public interface Marker {}
