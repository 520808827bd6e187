package app.launcher;

/**
 * An immutable byte string over an array (BoundedByteString exposes a prefix of it).
 */
public abstract class ByteStringBase {
    public final byte[] bytes;

    public ByteStringBase(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract int size();

    public abstract byte byteAt(int index);

    public abstract byte unsafeByteAt(int index);

    public abstract void writeTo();
}
