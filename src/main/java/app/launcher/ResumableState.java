/*
 * Holds the suspended state of a CalendarLoadTask coroutine; on resumption it records the result,
 * flags resumeState and re-enters the task's runResumable with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableState extends ContinuationImpl {
    public int resumeState;
    public Object resultValue;
    public final CalendarLoadTask delegate;
    public CalendarLoadTask host;

    public ResumableState(CalendarLoadTask calendarLoadTask, Continuation continuation) {
        super(continuation);
        this.delegate = calendarLoadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting only the sign bit leaves the low bits of resumeState unchanged for runResumable
        // to read.
        this.resumeState |= Integer.MIN_VALUE;
        return this.delegate.runResumable(this);
    }
}
