package app.launcher;

/**
 * A purchase verification that failed (AppHostImpl.verificationState), with its cause when known.
 */
public final class VerificationFailed {
    public final Throwable cause;

    public VerificationFailed(Throwable cause) {
        this.cause = cause;
    }
}
