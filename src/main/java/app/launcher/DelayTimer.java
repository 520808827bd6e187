package app.launcher;

/**
 * A delay before a timeout action (DelayCoroutine): waits fixedDelay when useFixed is set, else
 * defaultDelay (milliseconds), then runs onTimeout.
 */
public final class DelayTimer {
    public final boolean useFixed;
    public final long fixedDelay;
    public final long defaultDelay;
    public final Runnable action;

    public DelayTimer(boolean useFixed, long fixedDelay, long defaultDelay, Runnable action) {
        this.useFixed = useFixed;
        this.fixedDelay = fixedDelay;
        this.defaultDelay = defaultDelay;
        this.action = action;
    }

    public void onTimeout() {
        action.run();
    }
}
