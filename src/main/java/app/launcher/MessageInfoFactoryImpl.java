/*
 * Supplies a MessageInfo for ProtoMessage subclasses by asking each class's default instance.
 * Callers use the shared INSTANCE, and isMessageType reports which classes messageInfoFor accepts.
 */
package app.launcher;

public final class MessageInfoFactoryImpl implements MessageInfoFactory {

    public static final MessageInfoFactoryImpl INSTANCE = new MessageInfoFactoryImpl();

    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        // Classes outside ProtoMessage fail at once with IllegalArgumentException and never reach
        // the default-instance lookup.
        if (!ProtoMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: ".concat(messageType.getName()));
        }
        try {
            ProtoMessage defaultInstance = ProtoMessage.getDefaultInstance(messageType.asSubclass(ProtoMessage.class));
            return (MessageInfo) defaultInstance.dynamicMethod(3);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to get message info for ");
            sb.append(messageType.getName());
            throw new RuntimeException(sb.toString(), e);
        }
    }

    @Override
    public final boolean isMessageType(Class messageType) {
        return ProtoMessage.class.isAssignableFrom(messageType);
    }
}
