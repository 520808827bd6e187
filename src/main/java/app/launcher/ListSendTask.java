/*
 * Wraps a single call to ListSendTaskKt.ListSendTask in a two-argument suspend lambda that a
 * coroutine scope can launch. invoke builds a fresh instance through create and runs invokeSuspend
 * with Unit. The label field drives the state machine: 0 starts the call, and 1 resumes after it.
 */
package app.launcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * IconPackManager2's launch block: runs ListSendTask.kt's ListSendTask (hands the collected
 * package list to the settings holder) for the manager.
 */
public final class ListSendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconPackManager2 owner;
    public final ArrayList list;
    /**
     * Coroutine state: 0 before the call, 1 once the call has been started.
     */
    public int label;

    public ListSendTask(IconPackManager2 owner, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListSendTask(this.owner, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListSendTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set to 1 before the call, so a later resume lands in case 1 instead
                // of calling ListSendTask a second time.
                this.label = 1;
                // When the call returns the COROUTINE_SUSPENDED marker, that marker goes back to
                // the caller, and the coroutine later re-enters here with label 1.
                if (ListSendTaskKt.ListSendTask(this.owner, this.list, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
