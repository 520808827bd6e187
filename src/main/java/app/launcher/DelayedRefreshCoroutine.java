/*
 * A coroutine body with two states: invoke starts a fresh copy made through create, and
 * invokeSuspend moves through label, suspending inside delayedRefresh and ending with Unit once it
 * is resumed.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The app tile's delayed refresh job (DialogStateContinuation launches it): runs delayedRefresh, which waits 400 ms and refreshes the tile.
 */
public final class DelayedRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppTileView tile;
    public int label;

    public DelayedRefreshCoroutine(AppTileView tile, Continuation continuation) {
        super(2, continuation);
        this.tile = tile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedRefreshCoroutine(this.tile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so this instance's label is never
        // reused; Unit is only the start value.
        return ((DelayedRefreshCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // label becomes 1 before the call, so a resume after suspension lands in case 1
                // and does not run delayedRefresh a second time.
                this.label = 1;
                if (DelayedRefreshCoroutineKt.delayedRefresh(this.tile, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failure carried in the result is rethrown here.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
