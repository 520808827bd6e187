package app.launcher;

/**
 * An event carrying a flow's current state value (OnboardingViewLambda kind 1 dispatches it).
 */
public final class StateEvent {
    public final Object value;

    public StateEvent(Object value) {
        this.value = value;
    }
}
