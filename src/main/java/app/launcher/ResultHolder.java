package app.launcher;

/**
 * A result that can tell whether it succeeded and hand over its success value (DelegatingHolder).
 */
public interface ResultHolder {
    boolean isSuccess();

    TrueResult asSuccess();
}
