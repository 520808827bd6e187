/*
 * copy makes a new task with the same handler for the given completion. runStep hands the task
 * itself to showDebugDumpUsage and returns that call's result.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "dumpusageinternal" command: shows the usage dump.
 */
public final class DumpUsageTask extends DebugCommandTask {
    public DumpUsageTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new DumpUsageTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.showDebugDumpUsage(this);
    }
}
