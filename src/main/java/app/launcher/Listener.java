package app.launcher;

/** Told when a {@link SpringAnimator} it was added to ends; cancelled is true when it was cancelled. */
public interface Listener {
    void onResult(SpringAnimator animator, boolean cancelled);
}
