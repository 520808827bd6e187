/*
 * A state machine over label. State 0 calls navigateCoroutine and returns the suspension marker if
 * that call suspends. On resumption, state 1 rethrows any failure it was resumed with and
 * otherwise finishes with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * FabIconBinder's launch block: runs navigateCoroutine (the FAB's navigation collector, which never returns) for the
 * binder.
 */
public final class NavigateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FabIconBinder binder;
    public int label;

    public NavigateCoroutine(FabIconBinder binder, Continuation continuation) {
        super(2, continuation);
        this.binder = binder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same binder, so label starts at 0 for
        // every run.
        return new NavigateCoroutine(this.binder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call, so a resume after suspension lands in case 1 instead of
                // calling navigateCoroutine again.
                this.label = 1;
                if (NavigateCoroutineKt.navigateCoroutine(this.binder, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Here obj is the result the suspended call resumed with; a failure is thrown out
                // of the coroutine.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Any label other than 0 or 1 means the lambda was resumed without being started
                // through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
