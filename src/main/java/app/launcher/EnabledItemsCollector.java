/*
 * Coroutine body that returns a new list of the host's items whose isRemovable() is true, in their
 * original order. It has no suspension point, so it finishes in one step.
 */
package app.launcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EnabledItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Processor dataSource;

    public EnabledItemsCollector(Processor processor, Continuation continuation) {
        super(2, continuation);
        this.dataSource = processor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnabledItemsCollector(this.dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once with Unit as the
        // resumed value.
        return ((EnabledItemsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        ArrayList items = this.dataSource.host.getItems();
        ArrayList arrayList = new ArrayList();
        // Example: items [a removable, b not] give [a].
        for (Object obj2 : items) {
            if (((TaggedRecord) obj2).isRemovable()) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }
}
