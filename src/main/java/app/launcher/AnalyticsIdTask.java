/*
 * The analyticsid debug command. Each run hands its work to the handler's debug tools, which show
 * the analytics info.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "analyticsid" command: shows the analytics consent state.
 */
public final class AnalyticsIdTask extends DebugCommandTask {
    public AnalyticsIdTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    /**
     * The copy keeps the same handler and takes the new continuation.
     */
    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new AnalyticsIdTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.showAnalyticsInfo(this);
    }
}
