package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class SelectionMessage extends GeneratedMessage {
    private static final SelectionMessage defaultInstance;
    private IntList prefixItems;
    private IntList suffixItems;
    private SyntaxType checkedItems;
    private SyntaxType selectedItems;

    static {
        SelectionMessage listsMessage = new SelectionMessage();
        defaultInstance = listsMessage;
        GeneratedMessage.registerDefaultInstance(SelectionMessage.class, listsMessage);
    }

    public SelectionMessage() {
        EmptyValueList emptyValueList = EmptyValueList.EMPTY;
        this.selectedItems = emptyValueList;
        this.checkedItems = emptyValueList;
        EmptyIntList emptyIntList = EmptyIntList.EMPTY;
        this.prefixItems = emptyIntList;
        this.suffixItems = emptyIntList;
    }

    public static void addAllSelected(SelectionMessage listsMessage, List list) {
        SyntaxType syntaxType = listsMessage.selectedItems;
        if (!((ProtoList) syntaxType).mutable) {
            listsMessage.selectedItems = GeneratedMessage.mutableCopy(syntaxType);
        }
        ListHelper.addAll(list, listsMessage.selectedItems);
    }

    public static void addAllChecked(SelectionMessage listsMessage, ArrayList arrayList) {
        SyntaxType syntaxType = listsMessage.checkedItems;
        if (!((ProtoList) syntaxType).mutable) {
            listsMessage.checkedItems = GeneratedMessage.mutableCopy(syntaxType);
        }
        ListHelper.addAll(arrayList, listsMessage.checkedItems);
    }

    public static void addAllPrefix(SelectionMessage listsMessage, List list) {
        IntList intList = listsMessage.prefixItems;
        if (!((ProtoList) intList).mutable) {
            listsMessage.prefixItems = GeneratedMessage.mutableCopyRaw(intList);
        }
        ListHelper.addAll(list, listsMessage.prefixItems);
    }

    public static void addAllSuffix(SelectionMessage listsMessage, List list) {
        IntList intList = listsMessage.suffixItems;
        if (!((ProtoList) intList).mutable) {
            listsMessage.suffixItems = GeneratedMessage.mutableCopyRaw(intList);
        }
        ListHelper.addAll(list, listsMessage.suffixItems);
    }

    public static void clearChecked(SelectionMessage listsMessage) {
        listsMessage.checkedItems = EmptyValueList.EMPTY;
    }

    public static void clearPrefix(SelectionMessage listsMessage) {
        listsMessage.prefixItems = EmptyIntList.EMPTY;
    }

    public static void clearSelected(SelectionMessage listsMessage) {
        listsMessage.selectedItems = EmptyValueList.EMPTY;
    }

    public static void clearSuffix(SelectionMessage listsMessage) {
        listsMessage.suffixItems = EmptyIntList.EMPTY;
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
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ProtoMessage2.class, "", ItemsMessage.class};
                return new RawMessageInfo(defaultInstance, "", objects);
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
