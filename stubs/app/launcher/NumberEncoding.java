package app.launcher;

/**
 * Stand-in for firebase-encoders' Protobuf.IntEncoding: how a protobuf number field is written
 * (DEFAULT = varint).
 */
public enum NumberEncoding {
    DEFAULT
}
