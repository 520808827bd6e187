package app.launcher;

/**
 * What a CallbackFutureTask reports its finished task's result (a value or an error) to.
 */
public interface CallbackTarget {
    void onResult(Result result);
}
