package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import launcher.WidgetStateStore;

/**
 * WidgetPageViewHolder's rebind of a restored widget: stores the item's Widget row on the freshly allocated
 * widget id with the new flags (as the restore lambda moves a row), in one store transaction.
 */
public final class RebindWidgetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetRepository source;
    public final ResizableWidgetItem item;
    public final MutableInt flags;
    public final int widgetId;
    public int label;

    public RebindWidgetTask(WidgetRepository source, ResizableWidgetItem item, MutableInt flags, int widgetId, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.item = item;
        this.flags = flags;
        this.widgetId = widgetId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RebindWidgetTask(this.source, this.item, this.flags, this.widgetId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RebindWidgetTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultHelper.throwOnFailure(result);
                WidgetRow row = this.item.createInfo();
                row.widgetId = this.widgetId;
                row.flags = this.flags.value;
                this.label = 1;
                if (widgetStore().loadItemsForPageAsync(WIDGET_PAGE, editor -> {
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
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** The store page the widget rows are written under (the restore job's page). */
    static final int WIDGET_PAGE = 16;

    /** The registry's item store (AppWidgetsRestoredReceiver reads it the same way). */
    static WidgetStateStore widgetStore() {
        return (WidgetStateStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppMapHolder.class), null);
    }
}
