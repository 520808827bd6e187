package app.launcher;

/**
 * The "home activity resumed" event HomeActivityLifecycleCallbacks hands its listeners.
 */
public final class ResumeEvents {
    public static final ResumeEvents INSTANCE = new ResumeEvents();

    private ResumeEvents() {
    }

    @Override
    public String toString() {
        return "ResumeEvents";
    }
}
