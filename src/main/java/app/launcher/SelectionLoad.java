/*
 * Runs AppSelectionController.buildItems as a coroutine body. invoke builds a fresh copy tied to
 * the caller's continuation and runs it, and invokeSuspend is a two-state machine that starts the
 * build, passes the suspend marker up if the build suspends, and on resumption returns the build's
 * result.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app selection's load (LauncherSuspendLambda kind 13): builds the selection's items (AppSelectionController.buildItems).
 */
public final class SelectionLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppSelectionController controller;
    /**
     * Resume point: 0 before the build starts, 1 once buildItems has been called.
     */
    public int label;

    public SelectionLoad(AppSelectionController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionLoad(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionLoad) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call, so that resuming after a suspension enters case 1 and
                // returns the result instead of building again.
                this.label = 1;
                obj = this.controller.buildItems(this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return obj;
    }
}
