package app.launcher;

import dralalio.launcher.model.HomeActivityLifecycleCallbacks;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * One-shot lifecycle listener behind HomeActivityLifecycleCallbacks.awaitLifecycle: the first
 * event unregisters it and resumes the waiting coroutine with Unit.
 */
public final class AwaitListener implements ActivityListener {
    public final HomeActivityLifecycleCallbacks callbacks;
    public final CancellableContinuation continuation;

    public AwaitListener(HomeActivityLifecycleCallbacks callbacks, CancellableContinuation continuation) {
        this.callbacks = callbacks;
        this.continuation = continuation;
    }

    @Override
    public final void onEvent(Object event) {
        callbacks.listeners.remove(this);
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
