/*
 * Discards everything written and keeps a running total in count. Each write overload adds the
 * number of bytes it was given, and only the ranged overload checks its arguments first.
 */
package app.launcher;

import java.io.OutputStream;

// Output stream that discards all data and only counts the bytes written
public final class ByteCountingStream extends OutputStream {
    public long count = 0;

    @Override
    final public void write(int b) {
        count += 1;
    }

    @Override
    final public void write(byte[] bs) {
        count += bs.length;
    }

    @Override
    final public void write(byte[] bs, int offset, int length) {
        // The final test catches int overflow: offset 3 with length Integer.MAX_VALUE wraps to a
        // negative sum that would pass the bs.length comparison.
        if (offset < 0 || offset > bs.length || length < 0 || (offset + length) > bs.length || (offset + length) < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += length;
    }
}
