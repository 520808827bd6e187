package app.launcher;

/**
 * Registry type of the look/theme state (LookState implements it); callers resolve it and cast
 * it to the class doing the work.
 */
public interface IconPackInit {
}
