package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The notification-access onboarding page (OnboardingViewLambda kind 14): the permission checker asked for
 * POST_NOTIFICATIONS, the scope its permission job runs in and the dialog manager its follow-up dialog is shown on.
 */
public final class NotificationAccessPage {
    public final PermissionChecker permissionChecker;
    public final CoroutineScope scope;
    public final DialogManager dialogHost;

    public NotificationAccessPage(PermissionChecker permissionChecker, CoroutineScope scope, DialogManager dialogHost) {
        this.permissionChecker = permissionChecker;
        this.scope = scope;
        this.dialogHost = dialogHost;
    }
}
