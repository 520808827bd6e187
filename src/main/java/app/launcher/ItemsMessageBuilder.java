/*
 * Builds ItemsMessage values with protobuf-lite, each builder starting from the message's default
 * instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** ItemsMessage's protobuf-lite builder. */
public final class ItemsMessageBuilder extends GeneratedMessageLite.Builder<ItemsMessage, ItemsMessageBuilder> {
    public ItemsMessageBuilder() {
        super(ItemsMessage.defaultInstance());
    }
}
