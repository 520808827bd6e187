package app.launcher;

/**
 * The presenter of a menu: its root state and the handler it reports sub-states and closes to.
 */
public final class StateHost {
    public final ActionState rootState;
    public StateHandler callback;

    public StateHost(ActionState rootState, StateHandler callback) {
        this.rootState = rootState;
        this.callback = callback;
    }
}
