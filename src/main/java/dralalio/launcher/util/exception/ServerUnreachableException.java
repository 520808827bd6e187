package dralalio.launcher.util.exception;

/**
 * The request never got an answer: the call failed with an IO error or could not be made. Callers
 * retry or offer the connectivity settings.
 */
public class ServerUnreachableException extends ServerConnectionException {
    /** The kind of failure, as the client passes it (2 = the call itself failed). */
    public final int type;

    public ServerUnreachableException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }
}
