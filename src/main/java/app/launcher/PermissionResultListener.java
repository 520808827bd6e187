package app.launcher;

import android.app.Activity;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Waits for the answer to one runtime-permission request (WeakActivityNotifier registers it with the
 * PermissionChecker before asking): the first result stops it listening and resumes the waiting
 * coroutine with the permission's state.
 */
public final class PermissionResultListener implements NotificationHost {
    public final PermissionChecker checker;
    public final CancellableContinuation continuation;

    public PermissionResultListener(PermissionChecker checker, CancellableContinuation continuation) {
        this.checker = checker;
        this.continuation = continuation;
    }

    @Override
    public void onPermissionResult(Activity activity, String permission, boolean granted) {
        checker.getListeners().remove(this);
        if (!continuation.isActive()) {
            return;
        }
        PermissionState state;
        if (granted) {
            state = PermissionState.GRANTED;
        } else if (ActivityCompatHelper.shouldShowRationale(activity, permission)) {
            // A denial the system still lets the app ask about again.
            state = PermissionState.DENIED_ONCE;
        } else {
            // Denied with "don't ask again": only the settings screen can grant it now.
            state = PermissionState.DENIED_PERMANENTLY;
        }
        continuation.resumeWith(state);
    }
}
