package app.launcher;

/** The single end listener of a {@link SpringAnimator}; cancelled is true when it was cancelled. */
public interface SpringEndListener {
    void onSpringFinished(SpringAnimator spring, boolean cancelled);
}
