package app.launcher;

/**
 * A timed task that, when it runs, resumes the waiting continuation directly on the owning
 * dispatcher.
 */
public final class DelayedTask extends TimedTask {
    public final LoopDispatcher owner;
    public final PendingResume executor;

    public DelayedTask(LoopDispatcher loopDispatcher, long j, PendingResumeImpl pendingResumeImpl) {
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
        // Resumes without dispatching again, because run is already executing on the owner's loop.
        this.executor.resumeUndispatched(this.owner);
    }
}
