package app.launcher;

/**
 * A failed Pro purchase step: code 1 wraps the failure of a call it made (the cause), code 2 is a
 * state the purchase can't go on from (the message).
 */
public final class PurchaseException extends Exception {
    public final int code;

    public PurchaseException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
