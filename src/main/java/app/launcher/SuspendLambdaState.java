/*
 * Continuation state for a suspending call to UsageStatsSource.execute: when resumed it keeps the
 * result and re-enters execute with itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {

    public int label;
    public Object result;
    public ErrorLogger callerScope;

    public final UsageStatsSource owner;
    public SuspendLambdaState(UsageStatsSource source, Continuation continuation) {
        super(continuation);
        owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits as they were.
        label |= 0x80000000;
        return owner.execute(null, this);
    }

}
