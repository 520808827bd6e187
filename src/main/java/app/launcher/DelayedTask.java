/*
 * A delay-queue entry for a coroutine event loop: when its time comes, it resumes the stored
 * continuation with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedTask extends EventLoopImplBase.DelayedTask {
    public final EventLoopImplBase owner;
    public final CancellableContinuation executor;

    public DelayedTask(EventLoopImplBase loopDispatcher, long j, CancellableContinuationImpl pendingResumeImpl) {
        super(j);
        this.owner = loopDispatcher;
        this.executor = pendingResumeImpl;
    }

    @Override
    public final String toString() {
        return super.toString() + this.executor;
    }

    @Override
    public final void run() {
        // Resuming undispatched runs the continuation right here on the loop's thread instead of
        // posting it back through the owner dispatcher.
        this.executor.resumeUndispatched(this.owner, Unit.INSTANCE);
    }
}
