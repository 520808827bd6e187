package dralalio.launcher.shortcut;

/**
 * Thrown when a shortcut can't be created (for example when writing it to the database fails; the
 * failure is kept as the cause). The user cancelling the request is the subclass
 * UserCanceledShortcutCreationException.
 */
public class ShortcutCreationException extends RuntimeException {
    // Bits in mask mark arguments that fall back to null
    public ShortcutCreationException(int mask, String message, Throwable cause) {
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }
}
