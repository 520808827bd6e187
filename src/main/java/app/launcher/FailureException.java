/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package app.launcher;

public final class FailureException extends RuntimeException {
    public FailureException(String message) {
        super(message);
    }
}
