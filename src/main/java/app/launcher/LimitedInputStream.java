/*
 * Wraps a file stream and lets at most remaining bytes be read through it; once that budget
 * reaches zero, reads report end of stream with -1. Closing also closes the wrapped stream and
 * zeroes the budget, so later reads return -1.
 */
package app.launcher;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public long remaining;
    public final InputStream stream;

    @Override
    public final void close() throws IOException {
        super.close();
        this.stream.close();
        this.remaining = 0L;
    }

    @Override
    public final int read() throws IOException {
        long left = this.remaining;
        // The single-byte read charges one byte against remaining before reading from the wrapped
        // stream.
        if (left <= 0) {
            return -1;
        }
        this.remaining = left - 1;
        return this.stream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left <= 0) {
            return -1;
        }
        // The request is capped at remaining, e.g. remaining 5 and length 8 asks for 5 bytes; only
        // the bytes actually read are deducted.
        int bytesRead = this.stream.read(buffer, offset, (int) Math.min(length, left));
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }
        return bytesRead;
    }

    public LimitedInputStream(FileInputStream stream, long remaining) {
        this.stream = stream;
        this.remaining = remaining;
    }
}
