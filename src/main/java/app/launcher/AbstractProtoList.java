package app.launcher;

import java.util.AbstractList;

/**
 * Base of the protobuf-lite repeated-field lists (protobuf's AbstractProtobufList): mutable until
 * a message is made immutable, which clears isMutable.
 */
public abstract class AbstractProtoList extends AbstractList implements SyntaxType, RandomAccessList {
    public boolean isMutable = true;
}
