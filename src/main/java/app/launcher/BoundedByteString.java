/*
 * Exposes only the first length bytes of a wrapped array as the contents. size reports that length
 * and byteAt checks each index against it before reading, while unsafeByteAt reads the array
 * directly with no check.
 */
package app.launcher;

public final class BoundedByteString extends ByteStringBase
{
    public final int length;

    public BoundedByteString(final byte[] bytes, final int length) {
        super(bytes);
        // The length is validated against the array's size before it is stored, so every later
        // bounds check can rely on it.
        Preconditions.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public byte byteAt(final int index) {
        final int length = this.length;
        // negative when index < 0 or index >= length
        if ((index | length - (index + 1)) < 0) {
            // Example: with length 5, index 5 makes length - (index + 1) equal -1, so the or is
            // negative and the upper-bound message is thrown; index -1 turns the or negative
            // through its sign bit and takes this branch.
            if (index < 0) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Index < 0: ");
                sb.append(index);
                throw new ArrayIndexOutOfBoundsException(sb.toString());
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("Index > length: ");
            sb.append(index);
            sb.append(", ");
            sb.append(length);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
        else {
            return this.bytes[index];
        }
    }
    
    @Override
    public byte unsafeByteAt(final int index) {
        // Without the length check, an index between length and the array's end reads bytes past
        // the visible contents.
        return this.bytes[index];
    }
    
    @Override
    public void writeTo() {
    }
}
