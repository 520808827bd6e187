/*
 * A state-machine coroutine: invoke copies the job through create and runs invokeSuspend, which
 * first switches to the IO dispatcher to call the loader's load and then, inline or on resumption,
 * hands the resulting list and the loader's onlyAlertOnce flag to the source's postBatch.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The summary card's Show button (OnboardingViewLambda kind 16): posts the batched notifications the loader reads now.
 */
public final class OptionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OptionsLoader loader;
    public final launcher.DeferredSource source;

    public OptionsJob(OptionsLoader loader, launcher.DeferredSource source, Continuation completion) {
        super(2, completion);
        this.loader = loader;
        this.source = source;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new OptionsJob(this.loader, this.source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a fresh copy, so its label starts at 0 and the load always happens
        // once.
        return ((OptionsJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 0 means not started; 1 means the load was launched, so a resumption skips it and treats
     * result as the loaded list.
     */
    public int label;

    /** The loader reads the batch on the IO dispatcher (the notifications' store); it is posted on the caller's. */
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed load rethrows here, so postBatch never sees a failure value.
        ResultHelper.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, completion) -> this.loader.load(), this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        this.source.postBatch((java.util.List) result, this.loader.onlyAlertOnce);
        return Unit.INSTANCE;
    }
}
