/*
 * Protobuf-lite message with four repeated fields, two object lists and two int lists, each kept
 * copy-on-write. The static add helpers swap an immutable list for a mutable copy before
 * appending, the clear helpers point a field back to a shared empty list, and the getters expose
 * the current list or its size. dynamicMethod answers the runtime's requests for field info, new
 * instances, builders and the default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;

import java.util.ArrayList;
import java.util.List;

public final class SelectionMessage extends GeneratedMessageLite<SelectionMessage, SelectionMessageBuilder> {
    private static final SelectionMessage defaultInstance;
    private IntList prefixItems;
    private IntList suffixItems;
    private SyntaxType checkedItems;
    private SyntaxType selectedItems;

    static {
        // Registering the default instance at class load lets GeneratedMessageLite look this
        // message type up by class.
        SelectionMessage listsMessage = new SelectionMessage();
        defaultInstance = listsMessage;
        GeneratedMessageLite.registerDefaultInstance(SelectionMessage.class, listsMessage);
    }

    public SelectionMessage() {
        ProtoLists emptyValueList = ProtoLists.EMPTY;
        this.selectedItems = emptyValueList;
        this.checkedItems = emptyValueList;
        // Prefix and suffix start on the same empty IntList; the sharing is harmless because both
        // add helpers copy an unmodifiable list before writing.
        IntList emptyIntList = emptyIntList();
        this.prefixItems = emptyIntList;
        this.suffixItems = emptyIntList;
    }

    public static void addAllSelected(SelectionMessage listsMessage, List list) {
        SyntaxType syntaxType = listsMessage.selectedItems;
        // The shared EMPTY list and any list frozen by the runtime report not mutable, so the
        // first add allocates a copy whose capacity is twice the current size, e.g. 3 existing
        // items give room for 6.
        if (!((AbstractProtoList) syntaxType).isMutable) {
            listsMessage.selectedItems = syntaxType.mutableCopyWithCapacity(syntaxType.size() * 2);
        }
        ListHelper.addAll(list, listsMessage.selectedItems);
    }

    public static void addAllChecked(SelectionMessage listsMessage, ArrayList arrayList) {
        SyntaxType syntaxType = listsMessage.checkedItems;
        if (!((AbstractProtoList) syntaxType).isMutable) {
            listsMessage.checkedItems = syntaxType.mutableCopyWithCapacity(syntaxType.size() * 2);
        }
        ListHelper.addAll(arrayList, listsMessage.checkedItems);
    }

    public static void addAllPrefix(SelectionMessage listsMessage, List list) {
        IntList intList = listsMessage.prefixItems;
        // IntList applies the same copy-before-write rule through isModifiable, with the runtime
        // choosing the copy's capacity.
        if (!intList.isModifiable()) {
            listsMessage.prefixItems = GeneratedMessageLite.mutableCopy(intList);
        }
        ListHelper.addAll(list, listsMessage.prefixItems);
    }

    public static void addAllSuffix(SelectionMessage listsMessage, List list) {
        IntList intList = listsMessage.suffixItems;
        if (!intList.isModifiable()) {
            listsMessage.suffixItems = GeneratedMessageLite.mutableCopy(intList);
        }
        ListHelper.addAll(list, listsMessage.suffixItems);
    }

    public static void clearChecked(SelectionMessage listsMessage) {
        // Clearing swaps the reference instead of emptying the list, so a list already returned by
        // getChecked keeps its items.
        listsMessage.checkedItems = ProtoLists.EMPTY;
    }

    public static void clearPrefix(SelectionMessage listsMessage) {
        listsMessage.prefixItems = emptyIntList();
    }

    public static void clearSelected(SelectionMessage listsMessage) {
        listsMessage.selectedItems = ProtoLists.EMPTY;
    }

    public static void clearSuffix(SelectionMessage listsMessage) {
        listsMessage.suffixItems = emptyIntList();
    }

    public static SelectionMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static SelectionMessageBuilder newBuilder() {
        return (SelectionMessageBuilder) defaultInstance.createBuilder();
    }

    public static SelectionMessage getInstance() {
        return defaultInstance;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reports the message as always
        // initialized, 2 builds field info from the descriptor data, 3 and 4 make a fresh message
        // and builder, 5 returns the default, and every other ordinal returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ProtoMessage2.class, "", ItemsMessage.class};
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SelectionMessage();
            case 4:
                return new SelectionMessageBuilder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final SyntaxType getSelected() {
        return this.selectedItems;
    }

    public final int getCheckedCount() {
        return this.checkedItems.size();
    }

    public final int getPrefixCount() {
        return this.prefixItems.size();
    }

    public final int getSuffixCount() {
        return this.suffixItems.size();
    }

    public final IntList getPrefix() {
        return this.prefixItems;
    }

    public final SyntaxType getChecked() {
        return this.checkedItems;
    }

    public final List getSuffix() {
        return this.suffixItems;
    }

    public final int getSelectedCount() {
        return this.selectedItems.size();
    }
}
