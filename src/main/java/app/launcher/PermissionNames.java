package app.launcher;

/**
 * The runtime permission PermissionGrantedCheck checks: posting notifications, the permission the
 * launcher checks most (its notification listener and onboarding wait on it).
 */
public final class PermissionNames {
    public static final String permission = "android.permission.POST_NOTIFICATIONS";

    private PermissionNames() {
    }
}
