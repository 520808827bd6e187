package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The lock-screen workaround (USE_LOCK_SCREEN_WORKAROUND): turns the screen off by sending the power
 * key from a root shell instead of through the accessibility service: runs ScreenWakeCoroutine on
 * the lock helper, which tells the user through a dialog when the command fails.
 */
public final class WorkaroundLockTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessibilityContext owner;
    public int label;

    public WorkaroundLockTask(AccessibilityContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WorkaroundLockTask(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WorkaroundLockTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                this.label = 1;
                if (ScreenWakeCoroutineKt.ScreenWakeCoroutine(owner, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
