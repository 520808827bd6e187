package app.launcher;

/**
 * Stand-in for Play asset delivery's session error, which no registry serves: the message and
 * the id of the session it is about.
 */
public final class SessionException extends RuntimeException {
    public final int sessionId;

    public SessionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
