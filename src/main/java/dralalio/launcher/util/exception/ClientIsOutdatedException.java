package dralalio.launcher.util.exception;

/**
 * The backend's endpoints are blocked for this build: it must be updated before any request is sent.
 */
public class ClientIsOutdatedException extends ServerConnectionException {
    public ClientIsOutdatedException() {
        super("This client is outdated, the backend's endpoints are blocked", null);
    }
}
