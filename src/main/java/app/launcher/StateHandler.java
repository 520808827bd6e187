package app.launcher;

/**
 * Told of a menu state: asked whether it takes a sub-state, and told when a state closes (AnalyticsDelegate).
 */
public interface StateHandler {
    boolean canHandle(ActionState state);

    void applyState(ActionState state, boolean allClosing);
}
