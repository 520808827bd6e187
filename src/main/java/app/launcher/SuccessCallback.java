package app.launcher;

/**
 * Receives the result when an operation succeeds.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
