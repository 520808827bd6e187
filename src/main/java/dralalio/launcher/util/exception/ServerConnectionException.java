package dralalio.launcher.util.exception;

/**
 * Thrown when the launcher's server can't be reached or the connection fails; callers catch it
 * to show a connection error or retry later.
 */
public class ServerConnectionException extends RuntimeException {
    public ServerConnectionException() {
    }

    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
