/*
 * Adapts a call to removeCompletedJobCoroutine into a coroutine body: create copies the section
 * and item into a fresh instance bound to a completion, invoke starts it, and invokeSuspend runs
 * as a two-state machine keyed by label.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import launcher.PackageInfoBase;

/**
 * WidgetSectionBase's launch block for an unchecked widget: runs RemoveCompletedJobCoroutine.kt's
 * removeCompletedJobCoroutine (removes it from the section once its removal is confirmed).
 */
public final class RemoveCompletedJobCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSectionBase section;
    public final PackageInfoBase item;
    /**
     * State of the machine: 0 before the call, 1 once it has been made; any other value means
     * resume came without invoke.
     */
    public int label;

    public RemoveCompletedJobCoroutine(WidgetSectionBase section, PackageInfoBase item, Continuation continuation) {
        super(2, continuation);
        this.section = section;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveCompletedJobCoroutine(this.section, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveCompletedJobCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // label is set before the call so that, if it suspends, the later resume lands in
                // case 1 instead of running the call again.
                this.label = 1;
                if (RemoveCompletedJobCoroutineKt.removeCompletedJobCoroutine(this.section, this.item, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed after suspension: rethrows a failure the call ended with, otherwise
                // finishes with Unit.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
