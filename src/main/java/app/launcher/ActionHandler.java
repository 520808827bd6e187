package app.launcher;

/**
 * Subclasses define how a single action is handled.
 */
public abstract class ActionHandler {
    public abstract void handle(HandledAction action);
}
