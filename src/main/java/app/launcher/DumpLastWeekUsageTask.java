/*
 * copy builds a fresh task around the same handler for the given completion. runStep passes the
 * task itself to showRecentHistory and returns whatever that call returns.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "dumpusageoflastweekinternal" command: shows the last seven days of usage history.
 */
public final class DumpLastWeekUsageTask extends DebugCommandTask {
    public DumpLastWeekUsageTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new DumpLastWeekUsageTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.showRecentHistory(this);
    }
}
