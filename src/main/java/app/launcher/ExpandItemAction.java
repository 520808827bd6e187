/*
 * Implements the expandList reference of an options sheet. It appends a divider entry and the
 * sheet's options to the adapter's list, then removes the pop-up parent entry in place and reports
 * that single removal to the list's listener.
 */
package app.launcher;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ExpandItemAction extends FunctionReferenceImpl implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppOptionsSheet appOptionsSheet = (AppOptionsSheet) this.receiver;
        SuspendCallbackRunner.run(appOptionsSheet.timestamp, null);
        ExpandableItemList expandableItemList = appOptionsSheet.adapter.items;
        // The divider takes a fresh id from the shared counter and type 3, and it is added before
        // the options so it appears above them.
        expandableItemList.add(new ActionRequest(LauncherAction.EXPANDED_DIVIDER, IdGenerator.counter.getAndIncrement(), 3));
        expandableItemList.addAll((Collection) appOptionsSheet.options);
        ActionRequest actionRequest = (ActionRequest) appOptionsSheet.optionsBuilder.lazyPopUpParent.getValue();
        expandableItemList.checkForComodification();
        int indexOf = expandableItemList.indexOf(actionRequest, expandableItemList.elementData, expandableItemList.size, 2);
        if (indexOf != -1) {
            Object[] elements = expandableItemList.elementData;
            // Shifts the tail left by one over the found slot. With size 5 and index 1, elements
            // 2..4 move to 1..3, the size becomes 4, and slot 4 is cleared so it holds no stale
            // reference.
            System.arraycopy(elements, indexOf + 1, elements, indexOf, (expandableItemList.size - indexOf) - 1);
            int i = expandableItemList.size - 1;
            expandableItemList.size = i;
            expandableItemList.elementData[i] = null;
            expandableItemList.listener.onRangeRemoved(indexOf, 1);
        }
        return Unit.INSTANCE;
    }

    public ExpandItemAction(Object obj) {
        super(0, obj, AppOptionsSheet.class, "expandList", "expandList()V", 0);
    }
}
