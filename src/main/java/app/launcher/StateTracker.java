package app.launcher;

/**
 * The state that the registry last reported, such as 1 while eager instances are created.
 */
public final class StateTracker {
    public volatile int state;

    public final void setState(int state) {
        this.state = state;
    }
}
