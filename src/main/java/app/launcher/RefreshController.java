package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owner of a job OnboardingViewLambda launches on a button click: the scope the job runs in.
 */
public final class RefreshController {
    public final CoroutineScope scope;

    public RefreshController(CoroutineScope scope) {
        this.scope = scope;
    }
}
