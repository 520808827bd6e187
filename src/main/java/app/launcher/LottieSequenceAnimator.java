/*
 * Wraps the intro sequence for a FirstStartDialog as a two-argument suspend block. invoke builds a
 * fresh copy bound to the coroutine scope and starts it. invokeSuspend is a two-state machine that
 * calls the sequence once and then finishes with Unit, whether the sequence completes at once or
 * suspends and later resumes.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * FirstStartDialog's launch block: runs the intro sequence (introSequenceTask, LottieSequenceAnimator.kt)
 * for the dialog in the launching scope.
 */
public final class LottieSequenceAnimator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstStartDialog dialog;
    public Object scope;
    /**
     * Resume point: 0 before the sequence starts, 1 after it has been called.
     */
    public int label;

    public LottieSequenceAnimator(FirstStartDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LottieSequenceAnimator block = new LottieSequenceAnimator(this.dialog, continuation);
        // The scope is kept so that invokeSuspend can pass it to the sequence block.
        block.scope = obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LottieSequenceAnimator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set before the call, so a resume after suspension enters case 1
                // instead of starting the sequence again.
                this.label = 1;
                Function2 sequence = (Function2) LottieSequenceAnimatorKt.introSequenceTask(this.dialog);
                if (sequence.invoke(this.scope, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resumption, a failed result from the sequence is rethrown here rather than
                // treated as completion.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Any other label means the block was resumed without ever being started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
