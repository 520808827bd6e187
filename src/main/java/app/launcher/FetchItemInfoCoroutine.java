/*
 * Runs fetchItemInfoCoroutine for one repository and item key as a two-step Kotlin suspend lambda.
 * invoke builds a fresh instance through create and starts it with invokeSuspend. label records
 * whether the fetch has been started, so a resume after suspension finishes instead of fetching
 * again.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * ActionLambda 3's job (ContentRepository.openExternalPurchaseAsync): runs fetchItemInfoCoroutine
 * (FetchItemInfoCoroutine.kt) for the repository and the clicked item's key.
 */
public final class FetchItemInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentRepository repository;
    public final ItemKey itemKey;
    /**
     * Step counter: 0 before the fetch and 1 once it has been started; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public FetchItemInfoCoroutine(ContentRepository repository, ItemKey itemKey, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.itemKey = itemKey;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FetchItemInfoCoroutine(this.repository, this.itemKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchItemInfoCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // Set before the call, so a later resume of this object lands in case 1.
                this.label = 1;
                if (FetchItemInfoCoroutineKt.fetchItemInfoCoroutine(this.repository, this.itemKey, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    // The fetch suspended, so the marker goes back up and this object is resumed
                    // later.
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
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
