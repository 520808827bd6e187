package dralalio.launcher.shortcut;

/**
 * Thrown when the user refuses or dismisses a shortcut creation request; callers treat it as no
 * error.
 */
public final class UserCanceledShortcutCreationException extends ShortcutCreationException {
    public UserCanceledShortcutCreationException() {
        super(3, null, null);
    }
}
