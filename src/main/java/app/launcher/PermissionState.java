package app.launcher;

/**
 * The result of checking a runtime permission: granted, denied (may be asked again), or denied
 * for good (only the settings screen can grant it).
 */
public enum PermissionState {
    GRANTED,
    DENIED_ONCE,
    DENIED_PERMANENTLY
}
