package dralalio.launcher.shortcut;

/**
 * Thrown when a call to the platform's shortcut API (LauncherApps, API 25 and up) fails, for
 * example when the launcher isn't the default home app or the user is locked; the platform's
 * exception is kept as the cause.
 */
public final class NougatShortcutOpException extends RuntimeException {
    // Bits in mask mark arguments that fall back to null
    public NougatShortcutOpException(int mask, String message, Throwable cause) {
        super((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }
}
