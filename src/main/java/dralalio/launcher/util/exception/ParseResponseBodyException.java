package dralalio.launcher.util.exception;

/**
 * A response body could not be read or decoded into the expected type.
 */
public class ParseResponseBodyException extends ServerConnectionException {
    /** The kind of failure, as the caller passes it (2 = a read or decoding error is the cause). */
    public final int type;

    public ParseResponseBodyException(int type, Throwable cause) {
        super("Could not parse the response body", cause);
        this.type = type;
    }
}
