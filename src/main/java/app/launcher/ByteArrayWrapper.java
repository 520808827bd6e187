package app.launcher;

/**
 * Wrapper around a byte array to allow it to be treated as a {@link ByteStringBase}.
 */
public final class ByteArrayWrapper extends ByteStringBase {

    public final int length;

    public ByteArrayWrapper(byte[] bytes, int length) {
        super(bytes);
        // Length may be shorter than the array but never longer, so trailing bytes past length are
        // ignored.
        Preconditions.checkRange(0, length, bytes.length);

        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        // We must check the index ourselves as we cannot rely on Java array index bounds check
        // because we are accessing the underlying bytes that may be larger than length
        int length = this.length;
        // One sign test covers both bounds: the result is negative if index is negative or index +
        // 1 exceeds length.
        if (((index | (length - (index + 1))) < 0)) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + length);
        }
        return bytes[index];
    }

    @Override
    public final byte unsafeByteAt(int index) {
        // No check against length, so indexes past length but inside the array read the ignored
        // trailing bytes.
        return bytes[index];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void writeTo() {}
}
