/*
 * Continuation for the suspending TimedJob.start. It keeps the resumed value in result and the
 * step in label, and has three saved fields that carry values between steps. On resume it calls
 * start again with 0 and itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedJobContinuation extends ContinuationImpl {
    public long savedTime;
    public kotlinx.coroutines.Job savedState;
    public int label;
    public final TimedJob job;
    public Object result;
    public TimedJob savedJob;

    public TimedJobContinuation(TimedJob timedJob, Continuation completion) {
        super(completion);
        this.job = timedJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.job.start(0, this);
    }
}
