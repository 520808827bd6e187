package dralalio.launcher.util.exception;

/**
 * Thrown when the processor's work fails; {@code code} tells the kind of failure (1 = a database
 * error, the cause being the SQLException).
 */
public class PrException extends RuntimeException {
    public final int code;

    public PrException(int code, Throwable cause) {
        super("Processor failure " + code, cause);
        this.code = code;
    }
}
