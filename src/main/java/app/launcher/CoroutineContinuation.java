/*
 * Records the value a suspended call resumes with in result, sets the top bit of state, then
 * re-enters the owner's applySuggestion with null arguments and this object as its continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import launcher.PackageInfoBase;

public final class CoroutineContinuation extends ContinuationImpl {
    public PackageInfoBase item;
    public AssistantIconSync iconSync;
    public Object result;
    public LabelData labelData;
    public int state;
    public final AssistantIconSync owner;

    public CoroutineContinuation(AssistantIconSync assistantIconSync, Continuation continuation) {
        super(continuation);
        this.owner = assistantIconSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.owner.applySuggestion(null, null, this);
    }
}
