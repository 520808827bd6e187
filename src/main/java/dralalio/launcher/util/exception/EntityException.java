package dralalio.launcher.util.exception;

/**
 * Thrown when an app or shortcut entry can't be built from what the system returned (no label,
 * no icon, an invalid serial or intent); the message says which.
 */
public final class EntityException extends RuntimeException {
    public EntityException(String message) {
        super(message);
    }
}
