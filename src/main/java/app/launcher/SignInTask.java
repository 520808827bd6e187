package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "signin" command: connects the account and shows success (a VeException goes to the error handler).
 */
public final class SignInTask extends DebugCommandTask {
    public SignInTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new SignInTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.runVerificationCheck(this);
    }
}
