package app.launcher;

/**
 * Stand-in for firebase-encoders' Protobuf value (AtProtobuf's ProtobufImpl): a field's protobuf
 * tag and its number encoding.
 */
public final class ProtobufField implements ProtobufAnnotation {
    public final int tag;
    public final NumberEncoding encoding;

    public ProtobufField(int tag, NumberEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
