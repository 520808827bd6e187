package app.launcher;

/**
 * A membership action that failed before its job started (ViewActionTask2 action 0 hands it to the
 * purchase error handler, ErrorHandler.handle).
 */
public final class ActionException extends RuntimeException {
    public ActionException(String message, Throwable cause) {
        super(message, cause);
    }
}
