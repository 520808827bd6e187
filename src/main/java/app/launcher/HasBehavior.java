package app.launcher;

/**
 * Implemented by types that expose a Behavior through getBehavior.
 */
public interface HasBehavior {
    Behavior getBehavior();
}
