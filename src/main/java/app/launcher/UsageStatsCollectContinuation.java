/*
 * Suspension state for UsageStatsSource.collect, whose fields keep values across suspensions. When
 * the coroutine resumes, invokeSuspend stores the resumed value, marks tunedMode, and calls
 * collect again with null as the first argument and this object, so collect can continue from the
 * saved fields.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UsageStatsCollectContinuation extends ContinuationImpl {
    public long startTime;
    public UsageStatsSource result;
    public long timeoutMillis;
    public Object pendingValue;
    public int tunedMode;
    public final UsageStatsSource outer;

    public UsageStatsCollectContinuation(UsageStatsSource usageStatsSource, CoroutineContinuation completion) {
        super(completion);
        this.outer = usageStatsSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // sign bit marks the call as a resumption
        this.tunedMode |= 0x80000000;
        return this.outer.collect(null, this);
    }
}
