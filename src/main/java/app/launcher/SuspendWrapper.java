/*
 * Builds a SoundIds from the SectionHolder's values and stores it on the same holder. Each
 * instance is both the two-argument suspend lambda that withContext runs and, through suspendWith,
 * the caller that runs it. suspendWith is a state machine over a SuspendWrapper3 frame, where
 * label 0 starts the work and label 1 finishes it after a resume.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SectionHolder scope;
    public SuspendWrapper(SectionHolder scope, Continuation completion) {
        // Arity 2: the receiver scope and the continuation.
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and each run gets a fresh lambda over the same holder.
        return new SuspendWrapper(this.scope, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh copy and runs its body at once, with Unit as the start result.
        return ((SuspendWrapper) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the start result carries a failure.
        ResultHelper.throwOnFailure(result);
        return new SoundIds(this.scope.values);
    }

    /**
     * Loads the holder's sounds off the main thread (this lambda on the IO dispatcher, as the arcade game's start does)
     * and keeps them as the holder's soundIds, which it returns. SuspendWrapper3 is its frame.
     */
    public final Object suspendWith(Continuation completion) {
        SuspendWrapper3 frame;
        // A frame whose label has the sign bit set is a resume of this call, so it is reused with
        // the bit removed (label 1|MIN_VALUE becomes 1); otherwise a new frame wraps the caller's
        // continuation.
        if (completion instanceof SuspendWrapper3 && (((SuspendWrapper3) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendWrapper3) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendWrapper3(this, completion);
        }
        switch (frame.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(frame.result);
                // Set before withContext, so a resume lands in case 1.
                frame.label = 1;
                Object loaded = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), this, frame);
                // On suspension the marker is returned up the stack, and case 1 later reads the
                // value from frame.result.
                if (loaded == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return loaded;
                }
                this.scope.soundIds = (SoundIds) loaded;
                return loaded;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                this.scope.soundIds = (SoundIds) frame.result;
                return frame.result;
            default:
                // Any other label means resume was called before this method had started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
