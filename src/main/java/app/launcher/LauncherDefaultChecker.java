package app.launcher;

/**
 * A home-activity lifecycle listener (registered with HomeActivityLifecycleCallbacks.addListener)
 * split in two: {@link #checkExpiry()} runs when the home activity resumes, {@link #onIdle()} when
 * it pauses.
 */
public interface LauncherDefaultChecker extends ActivityListener {
    void onIdle();

    void checkExpiry();

    @Override
    default void onEvent(Object event) {
        if (event == ResumeEvents.INSTANCE) {
            checkExpiry();
        } else if (event == PauseEvents.INSTANCE) {
            onIdle();
        }
    }
}
