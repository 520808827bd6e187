package app.launcher;

import java.util.List;

public final class ItemsMessage extends LiteMessage {
    private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();
    private int bitField;
    private int count;
    private LongValueList items = LongArrayValueList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public static void addAllItems(ItemsMessage itemsMessage, List values) {
        LongValueList current = itemsMessage.items;
        boolean isMutable = ((AbstractValueList) current).isMutable;
        LongValueList updated = current;
        if (!isMutable) {
            updated = LiteMessage.mutableCopy(current);
        }
        itemsMessage.items = updated;
        LiteMessageSupport.addAll(values, itemsMessage.items);
    }

    public final int getCount() {
        return this.count;
    }

    public static ItemsMessageBuilder getDefaultItemsInstance() {
        return (ItemsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final List getItemsList() {
        return this.items;
    }

    public final long getTimestamp(int i) {
        LongArrayValueList list = (LongArrayValueList) this.items;
        list.checkIndex(i);
        return list.values[i];
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public static ItemsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ItemsMessage();
        }
        if (i2 == 4) {
            return new ItemsMessageBuilder();
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static void setCount(ItemsMessage itemsMessage, int i) {
        itemsMessage.bitField |= 1;
        itemsMessage.count = i;
    }
}
