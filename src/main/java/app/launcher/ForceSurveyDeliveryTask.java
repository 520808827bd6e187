/*
 * Runs runOveruseSurvey on the delivery's component as a coroutine. invoke starts a fresh copy,
 * and label makes a resume end the coroutine without running the survey twice.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The "surveyinternal" command's coroutine: delivers the phone-overuse survey now (runOveruseSurvey on the
 * delivery's survey component), whatever its schedule says.
 */
public final class ForceSurveyDeliveryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyDelivery delivery;
    /**
     * 0 before the survey starts and 1 after runOveruseSurvey has been called.
     */
    public int label;

    public ForceSurveyDeliveryTask(SurveyDelivery delivery, Continuation continuation) {
        super(2, continuation);
        this.delivery = delivery;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForceSurveyDeliveryTask(this.delivery, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForceSurveyDeliveryTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                this.label = 1;
                // If runOveruseSurvey suspends, this coroutine returns the marker and is resumed
                // later through this, into case 1.
                if (OveruseSurveyTaskKt.runOveruseSurvey(this.delivery.component, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume a failed survey run is rethrown here, and a successful one ends with
                // Unit.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
