package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * A task the app's dispatchers hand to another dispatcher or executor.
 * Kind 23: a LimitedDispatcher worker, running its queued tasks one after another until the
 * queue is empty, and handing itself back to the underlying dispatcher after every 16 tasks so
 * other work gets its turn. Kind 20: resumes a continuation with Unit, undispatched, on the
 * dispatcher's thread (a delay that ended).
 */
public final class DispatchedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public Runnable currentTask;
    public final CancellableContinuation continuation;

    public DispatchedTask(LimitedDispatcher owner, int kind, Runnable task) {
        this.owner = owner;
        this.kind = kind;
        this.currentTask = task;
        this.continuation = null;
    }

    public DispatchedTask(Dispatcher2 dispatcher, CancellableContinuation continuation, int kind) {
        this.owner = dispatcher;
        this.kind = kind;
        this.currentTask = null;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                continuation.resumeUndispatched((Dispatcher2) owner, Unit.INSTANCE);
                return;
            case 23:
                LimitedDispatcher limited = (LimitedDispatcher) owner;
                int fairnessCounter = 0;
                while (true) {
                    try {
                        currentTask.run();
                    } catch (Throwable e) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    currentTask = limited.takeTask();
                    if (currentTask == null) {
                        return;
                    }
                    fairnessCounter++;
                    if (fairnessCounter >= 16 && limited.dispatcher.isDispatchNeeded(limited)) {
                        limited.dispatcher.dispatch(limited, this);
                        return;
                    }
                }
            default:
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
