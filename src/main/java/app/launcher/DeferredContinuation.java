/*
 * Resumes a suspended MorningModeManager.setMorningModeEnabled(false, …) call: invokeSuspend
 * stores the delivered outcome in result, marks the label, and calls that method again with this
 * object as its continuation so the call can pick up the stored outcome.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredContinuation extends ContinuationImpl {
    public Object result;
    public MorningModeManager function;
    public boolean savedFlag;
    public int label;
    public final MorningModeManager owner;

    public DeferredContinuation(MorningModeManager morningModeManager, Continuation continuation) {
        super(continuation);
        this.owner = morningModeManager;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Re-enters the call with the high bit of the label set.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setMorningModeEnabled(false, this);
    }
}
