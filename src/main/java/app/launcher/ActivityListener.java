package app.launcher;

/**
 * A listener of the home activity's lifecycle events (ResumeEvents / PauseEvents), registered with
 * HomeActivityLifecycleCallbacks.addListener.
 */
public interface ActivityListener {
    void onEvent(Object event);
}
