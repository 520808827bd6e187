/*
 * Keeps a growable byte buffer whose logical length is tracked apart from its capacity, exposed
 * through the Counter overrides; the constructor takes the given bytes as content, then reserves
 * room for at least 10.
 */
package app.launcher;

import java.util.Arrays;

public final class ByteBuilder extends Counter {
    public byte[] array;
    public int length;

    public ByteBuilder(byte[] array) {
        this.array = array;
        this.length = array.length;
        this.setCount(10);
    }

    // Grows the buffer to at least the requested size, doubling it when that is larger.
    @Override
    public final void setCount(int newLength) {
        if (this.array.length < newLength) {
            int oldLength = this.array.length;
            // With 6 bytes and a request of 10, 10 < 12 so capacity becomes 12; with 4 bytes, 10
            // is not below 8 so capacity becomes exactly 10.
            this.array = Arrays.copyOf(this.array, newLength < oldLength * 2 ? oldLength * 2 : newLength);
        }
    }

    @Override
    public final Object getTarget() {
        // Trims the copy to length, leaving out spare capacity.
        return Arrays.copyOf(array, length);
    }

    @Override
    public final int getCount() {
        return length;
    }
}
