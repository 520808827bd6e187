/*
 * Wraps removeWidgetTask for the repository and item as a coroutine body: create copies both
 * fields into an instance tied to the given completion, invoke runs it, and invokeSuspend steps
 * label from 0 to 1 around the one suspending call.
 */
package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * WidgetRepository.removeWidget's launch block: runs RemoveWidgetTask.kt's removeWidgetTask (releases the
 * widget's host id, deletes the item's row in a store transaction).
 */
public final class RemoveWidgetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetRepository repository;
    public final ResizableWidgetItem item;
    /**
     * 0 before removeWidgetTask is called, 1 after; other values reject the resume.
     */
    public int label;

    public RemoveWidgetCoroutine(WidgetRepository repository, ResizableWidgetItem item, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveWidgetCoroutine(this.repository, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveWidgetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // When removeWidgetTask suspends, the marker is passed up and this method is
                // re-entered later with its result in case 1.
                if (RemoveWidgetTaskKt.removeWidgetTask(this.repository, this.item, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                // Rethrows a failure carried in the resumed result; otherwise the removal finished
                // and Unit is returned.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
