/*
 * A coroutine body that awaits EventRecordJobKt.eventRecordJob with the event id, the answer and
 * the app component, then completes with Unit. invoke makes a fresh copy through create and starts
 * it. In invokeSuspend, the label records whether the record call has already been started.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The overuse survey's answer (UsageCounterLambda kind 0): records it as a survey row of the survey shown at [eventId]
 * (EventRecordJob.kt's eventRecordJob).
 */
public final class UsageEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long eventId;
    /**
     * Boxed and passed on unchanged, so a null answer reaches eventRecordJob as null.
     */
    public final Integer answer;
    public final AppComponent owner;
    public int label;

    public UsageEvent(long eventId, Integer answer, AppComponent owner, Continuation continuation) {
        super(2, continuation);
        this.eventId = eventId;
        this.answer = answer;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UsageEvent(this.eventId, this.answer, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UsageEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call so that, if eventRecordJob suspends, the resume lands in
                // case 1.
                this.label = 1;
                // Only the suspend marker is checked; any other return value is ignored and the
                // job completes with Unit.
                if (EventRecordJobKt.eventRecordJob(this.eventId, this.answer, this.owner, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed record is rethrown here instead of returning Unit.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
