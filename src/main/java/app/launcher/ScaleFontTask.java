package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "scalefont" command: snaps the stored font scale to the nearest step and lets the user pick another.
 */
public final class ScaleFontTask extends DebugCommandTask {
    public ScaleFontTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new ScaleFontTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.syncFontScale(this);
    }
}
