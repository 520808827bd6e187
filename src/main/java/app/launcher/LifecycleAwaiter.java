package app.launcher;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;
import kotlin.Unit;

/**
 * Connects a lifecycle listener registration to a waiting continuation.
 */
public final class LifecycleAwaiter implements LifecycleCallback {
    public final HomeActivityLifecycleCallbacks callbacks;
    public final CancellableContinuation listener;

    public LifecycleAwaiter(HomeActivityLifecycleCallbacks homeActivityLifecycleCallbacks, AwaitContinuation awaitContinuation) {
        this.callbacks = homeActivityLifecycleCallbacks;
        this.listener = awaitContinuation;
    }

    @Override
    public final void onDispose() {
        // The listener is removed before the waiter resumes, so it cannot fire again after
        // disposal.
        this.callbacks.listeners.remove(this);
        this.listener.visit(Unit.INSTANCE);
    }

    @Override
    public final void onIdle() {
    }
}
