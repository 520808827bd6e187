/*
 * Protobuf-lite message that holds an optional int count and a repeated list of longs. Static
 * helpers mutate an instance directly. setCount records presence in bit 0 of bitField, and
 * hasCount reads that bit. addAllItems appends to the list. dynamicMethod answers the protobuf
 * runtime's requests for instances, builders and message info.
 */
package app.launcher;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class ItemsMessage extends GeneratedMessageLite<ItemsMessage, ItemsMessageBuilder> {
    private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();
    private int bitField;
    private int count;
    /**
     * The list starts as the shared empty list, which cannot be modified. addAllItems swaps in a
     * mutable copy before it appends.
     */
    private Internal.LongList items = emptyLongList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public static void addAllItems(ItemsMessage itemsMessage, List values) {
        Internal.LongList current = itemsMessage.items;
        // The list is copied only when it cannot be modified. After the first append it stays
        // mutable, so later calls append in place.
        boolean isMutable = current.isModifiable();
        Internal.LongList updated = current;
        if (!isMutable) {
            updated = GeneratedMessageLite.mutableCopy(current);
        }
        itemsMessage.items = updated;
        AbstractMessageLite.addAll(values, itemsMessage.items);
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

    /**
     * The index must lie between 0 and getItemsCount() - 1.
     */
    public final long getTimestamp(int i) {
        return this.items.getLong(i);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public static ItemsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This is true only after setCount has run, even if the count was set to 0.
     */
    public final boolean hasCount() {
        return (this.bitField & 1) != 0;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns 1, so the message always reports itself initialized. Ordinal 2 builds
        // message info from the default instance. Ordinals 3 and 4 create a new message and a new
        // builder. Ordinal 5 returns the default instance. Any other ordinal gets null.
        int i2 = method.ordinal();
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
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
        // Setting the presence bit separately lets a count of 0 be told apart from one that was
        // never set.
        itemsMessage.bitField |= 1;
        itemsMessage.count = i;
    }
}
