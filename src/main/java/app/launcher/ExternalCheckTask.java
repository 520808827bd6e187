/*
 * A debug command step whose result is the report built by the handler's debug tools.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "externalcheck" command: shows the external-check report.
 */
public final class ExternalCheckTask extends DebugCommandTask {
    public ExternalCheckTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        // Keeps the same handler, so a copy made for a new continuation reports from the same
        // tools.
        return new ExternalCheckTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.buildDebugReport(this);
    }
}
