package dralalio.launcher.util.exception;

/**
 * Thrown when the verify-email call fails; {@code code} tells the kind of failure (0 = the server
 * was unreachable, 3 = the connection failed), the cause being the underlying exception.
 */
public class VeException extends RuntimeException {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Verify email failure " + code, cause);
        this.code = code;
    }
}
