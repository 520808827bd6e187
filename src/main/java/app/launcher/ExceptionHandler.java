package app.launcher;

/**
 * Receives a throwable routed to it.
 */
public interface ExceptionHandler {
    void handleException(Throwable cause);
}
