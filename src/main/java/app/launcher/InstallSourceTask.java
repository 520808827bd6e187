/*
 * A debug command step that passes itself to the debug tools' install-source display; copy
 * rebuilds it around the same handler with a new completion.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "installsource" command: shows where the app was installed from.
 */
public final class InstallSourceTask extends DebugCommandTask {
    public InstallSourceTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new InstallSourceTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        // Whatever showInstallSourceInfo returns becomes this step's result.
        return this.handler.debugTools.showInstallSourceInfo(this);
    }
}
