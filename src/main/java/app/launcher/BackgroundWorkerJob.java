/*
 * A coroutine body that takes no input and makes a single suspending call, runOveruseSurvey on the
 * captured component, then resolves to Unit; label records whether that call has already been
 * made.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda's default action (the phone-overuse survey card's button): runs the survey component's
 * runOveruseSurvey (OveruseSurveyTask.kt).
 */
public final class BackgroundWorkerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppComponent worker;
    public int label;

    public BackgroundWorkerJob(AppComponent worker, Continuation continuation) {
        super(2, continuation);
        this.worker = worker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same component, so its label starts at 0.
        return new BackgroundWorkerJob(this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BackgroundWorkerJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label moves to 1 before the call, so if the call suspends, the resume
                // re-enters at case 1 and finishes instead of starting the survey again.
                this.label = 1;
                if (OveruseSurveyTaskKt.runOveruseSurvey(this.worker, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure from the suspended survey arrives as the resumed value and is rethrown
                // here.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
