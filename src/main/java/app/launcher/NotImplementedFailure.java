/*
 * Extends Error, so handlers catching Exception let it through; the no-argument form uses a fixed
 * message.
 */
package app.launcher;

public final class NotImplementedFailure extends Error {

    public NotImplementedFailure() {
        super("An operation is not implemented: not implemented");
    }

    public NotImplementedFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
