package app.launcher;

/** A measurement component that runs timed work for its service (ActivityTimeTracker, ScreenViewTracker). */
public abstract class TimedComponent {
    public final Object service;

    public TimedComponent(Object service) {
        this.service = service;
    }
}
