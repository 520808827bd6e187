package dralalio.launcher.util.exception;

/**
 * The server answered with something the client can't use (no body, or a body of the wrong shape).
 */
public class InvalidServerResponse extends ServerConnectionException {
    /** The kind of failure, as the caller passes it (0 = no body, 2 = the body could not be decoded). */
    public final int type;

    public InvalidServerResponse(int type) {
        this(type, null);
    }

    public InvalidServerResponse(int type, Throwable cause) {
        super("Invalid server response", cause);
        this.type = type;
    }
}
