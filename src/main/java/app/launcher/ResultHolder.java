package app.launcher;

/**
 * A result that can tell whether it succeeded and hand over its success value (DelegatingHolder).
 */
public interface ResultHolder {
    boolean isSuccess();

    TrueResult asSuccess();

    /** The failure's exception when a Kotlin Result value failed, else null (Result.exceptionOrNull). */
    static Throwable exceptionOrNull(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return null;
    }
}
