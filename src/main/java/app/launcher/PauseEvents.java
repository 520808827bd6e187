package app.launcher;

/**
 * The "home activity paused" event HomeActivityLifecycleCallbacks hands its listeners.
 */
public final class PauseEvents {
    public static final PauseEvents INSTANCE = new PauseEvents();

    private PauseEvents() {
    }

    @Override
    public String toString() {
        return "PauseEvents";
    }
}
