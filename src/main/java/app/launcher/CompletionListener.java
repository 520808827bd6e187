package app.launcher;

/**
 * Callback with no arguments, signalling that some work has finished.
 */
public interface CompletionListener {
    public abstract void onComplete();

    // The same signal under the other name; implementations override onComplete.
    default void onCompleted() {
        onComplete();
    }
}
