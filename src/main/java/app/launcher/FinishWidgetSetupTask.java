/*
 * Clears the waiting-for-configuration flag in a widget's stored row as a two-step suspend lambda.
 * invokeSuspend builds the row from the item, drops bit 4, and hands an editor update to the
 * widget store for WIDGET_PAGE. label records that the write was started, so a resume only
 * finishes.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * WidgetPageViewHolder's finish of a restored widget that waited for configuration (flag 4) although its
 * provider has no configure activity: the flag is cleared in the item's Widget row, so the widget is shown.
 */
public final class FinishWidgetSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetRepository source;
    public final ResizableWidgetItem item;
    public int label;

    public FinishWidgetSetupTask(WidgetRepository source, ResizableWidgetItem item, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FinishWidgetSetupTask(this.source, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FinishWidgetSetupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultHelper.throwOnFailure(result);
                // A fresh row built from the item; the editor lambda below captures it.
                WidgetRow row = this.item.createInfo();
                // Clears only that bit: flags 6 becomes 2, and flags 3 stays 3.
                row.flags &= ~4;
                // Set before the call, so the resume after suspension goes to case 1 instead of
                // writing again.
                this.label = 1;
                if (RebindWidgetTask.widgetStore().loadItemsForPageAsync(RebindWidgetTask.WIDGET_PAGE, editor -> {
                    editor.update(row);
                    return Unit.INSTANCE;
                }, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            }
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                // Any label but 0 or 1 is an invalid state.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
