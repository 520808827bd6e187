package app.launcher;

import java.util.ArrayList;

/**
 * Coroutine block that returns only the removable items from the processor host.
 */
public final class EnabledItemsCollector extends SuspendingBlock implements TwoArgFunction {
    public final Processor dataSource;

    public EnabledItemsCollector(Processor processor, ContinuationHandle continuation) {
        super(2, continuation);
        this.dataSource = processor;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // A fresh instance is made per continuation so that each run keeps its own state.
        return new EnabledItemsCollector(this.dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledItemsCollector) create((CoroutineScope2) obj, (ContinuationHandle) obj2)).invokeSuspend(CoroutineSingletons2.SUSPENDED);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        ArrayList items = this.dataSource.host.getItems();
        // The result is a new list. The host's list is only read, never changed.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : items) {
            if (((ItemInfo) obj2).isRemovable()) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }
}
