package app.launcher;

/**
 * An action an ActionHandler handles; callers only pass it on.
 */
public interface HandledAction {
}
