package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
        return ((OptionsJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        this.source.postBatch(this.loader.load(), this.loader.onlyAlertOnce);
        return Unit.INSTANCE;
    }
}
