/*
 * Continuation object for DiagnosticsController.toggleIconAssistantAutoApply: when resumed it
 * stores the result and calls that method again with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation2 extends ContinuationImpl {
    public int label;
    public final DiagnosticsController owner;
    public DiagnosticsController scope;
    public DialogHost callback;
    public Object result;
    public int state;

    public ResumableContinuation2(DiagnosticsController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of state is set before re-entry.
        this.state |= 0x80000000;
        // The method is given this same object, so it can read the stored result and fields.
        return this.owner.toggleIconAssistantAutoApply(this);
    }
}
