package app.launcher;

import java.util.List;

/**
 * A protobuf-lite message's repeated field (protobuf's Internal.ProtobufList): the list a message
 * keeps in a field (ListMerger, SelectionMessage, UserPreferences). Whether it may still be
 * changed is kept by its implementations (ProtoList, AbstractProtoList); callers read it as a List.
 */
public interface SyntaxType extends List {
    SyntaxType mutableCopyWithCapacity(int capacity);
}
