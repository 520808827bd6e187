package app.launcher;

/**
 * Stand-in for firebase-encoders' Protobuf annotation type: the key under which a
 * FieldDescriptor holds its protobuf field (a ProtobufField).
 */
public interface ProtobufAnnotation {
}
