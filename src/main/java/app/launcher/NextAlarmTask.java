/*
 * Runs the next-alarm debug command by handing its single step to the handler's debug tools, with
 * the task itself passed as the continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "nextalarminternal" command: shows the next scheduled alarm.
 */
public final class NextAlarmTask extends DebugCommandTask {
    public NextAlarmTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    /**
     * Returns a new task on the same handler, bound to the given completion.
     */
    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new NextAlarmTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.showNextAlarm(this);
    }
}
