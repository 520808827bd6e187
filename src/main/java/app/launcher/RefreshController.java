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

    /** What a refresh runs, with its force flag (RefreshJob); set by whoever builds the controller. */
    public kotlin.jvm.functions.Function1 onRefresh;

    public final void refresh(boolean force) {
        if (this.onRefresh != null) {
            this.onRefresh.invoke(force);
        }
    }
}
