/*
 * Runs as a coroutine body that turns a list of notification items into a new list of mapped
 * results. Each item goes to the mapper's function along with its own render state, the shared
 * context and flag, and a fresh parent record that carries the item's position. invoke builds a
 * fresh instance through create and then runs invokeSuspend on it, so each call maps the captured
 * list again from the start. The result list keeps the input order.
 */
package app.launcher;

import launcher.PackageInfoBase;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IndexedMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final ItemMapper mapper;
    public final PackageInfoBase context;
    public final ItemParent parent;
    public final boolean flag;
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; create copies the captured fields and the given
        // continuation, not the scope.
        return ((IndexedMapper) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumed value that carries a failure is rethrown here, before any item is mapped.
        ResultHelper.throwOnFailure(obj);
        Iterable items = (Iterable) this.items;
        PackageInfoBase context = this.context;
        boolean flag = this.flag;
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        int index = 0;
        Iterator it = items.iterator();
        while (it.hasNext()) {
            int index0 = index + 1;
            // index turns negative only after the int counter wraps past Integer.MAX_VALUE items;
            // that case goes to the overflow helper and never reaches the mapping call.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            NotificationItem entry = (NotificationItem) it.next();
            // Each item gets its own ItemParent, which copies the parent's kind and target but
            // holds the item's zero-based position, so the third item gets index 2; the fifth
            // argument passed is always false.
            list.add((this.mapper.function.map(entry, context, entry.getRenderState(), new ItemParent(this.parent.kind, this.parent.target, index), false, flag)));
            index = index0;
        }
        return list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexedMapper(items, mapper, context, parent, flag, continuation);
    }

    public IndexedMapper(List list, ItemMapper itemMapper, PackageInfoBase launcherItem, ItemParent iconData, boolean bool, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.mapper = itemMapper;
        this.context = launcherItem;
        this.parent = iconData;
        this.flag = bool;
    }
}
