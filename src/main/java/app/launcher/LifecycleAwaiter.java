/*
 * Turns a lifecycle callback into the resumption of a waiting coroutine. On checkExpiry it
 * unregisters itself from the callbacks' listener list and resumes the continuation with Unit.
 * onIdle has no effect.
 */
package app.launcher;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class LifecycleAwaiter implements LauncherDefaultChecker {
    public final HomeActivityLifecycleCallbacks callbacks;
    public final CancellableContinuation listener;

    public LifecycleAwaiter(HomeActivityLifecycleCallbacks homeActivityLifecycleCallbacks, CancellableContinuationImpl awaitContinuation) {
        this.callbacks = homeActivityLifecycleCallbacks;
        this.listener = awaitContinuation;
    }

    @Override
    public final void checkExpiry() {
        // It removes itself before resuming, so a later notification cannot resume the same
        // continuation a second time, which a cancellable continuation rejects.
        this.callbacks.listeners.remove(this);
        this.listener.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onIdle() {
    }
}
