/*
 * Runs one debug command step by handing itself to the handler's debug tools as the continuation;
 * copy rebuilds the task around the same handler for a new completion, leaving this one unchanged.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "toggleiaautoreplace" command: flips the Icon Assistant auto-apply setting.
 */
public final class ToggleAutoReplaceTask extends DebugCommandTask {
    public ToggleAutoReplaceTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new ToggleAutoReplaceTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.toggleIconAssistantAutoApply(this);
    }
}
