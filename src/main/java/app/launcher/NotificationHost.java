package app.launcher;

/**
 * A listener PermissionChecker keeps (once each) to hear about permission results.
 */
public interface NotificationHost {
}
