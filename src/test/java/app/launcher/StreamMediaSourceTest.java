package app.launcher;

import static org.junit.Assert.assertEquals;


import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamMediaSourceTest {

    /** A stream over a byte array; a read fails when asked to. */
    static final class ArrayStream implements SeekableStream {
        final byte[] data;
        int pos;
        boolean failReads;

        ArrayStream(byte[] data) {
            this.data = data;
        }

        @Override
        public int available() {
            return data.length - pos;
        }

        @Override
        public void seek(long position) {
            pos = (int) position;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (failReads) {
                throw new IOException("boom");
            }
            System.arraycopy(data, pos, buffer, offset, length);
            pos += length;
            return length;
        }
    }

    @Test
    public void readAtSeeksClampsAndStopsPastTheEnd() {
        ArrayStream stream = new ArrayStream(new byte[] {1, 2, 3, 4, 5});
        StreamMediaSource source = new StreamMediaSource(stream);
        byte[] buffer = new byte[8];

        // a read past what is available is clamped to the rest of the stream
        assertEquals(3, source.readAt(2, buffer, 0, 8));
        assertEquals(3, buffer[0]);
        assertEquals(5, source.position);
        assertEquals(0, source.readAt(1, buffer, 0, 0));
        assertEquals(-1, source.readAt(-1, buffer, 0, 1));

        // a jump to or past the current offset plus the available bytes is the end of the stream
        StreamMediaSource fresh = new StreamMediaSource(new ArrayStream(new byte[] {1, 2, 3, 4, 5}));
        assertEquals(1, fresh.readAt(0, buffer, 0, 1));
        assertEquals(-1, fresh.readAt(5, buffer, 0, 1));
        assertEquals(1, fresh.readAt(4, buffer, 0, 1));
        assertEquals(5, buffer[0]);
    }

    @Test
    public void aFailedReadInvalidatesThePosition() {
        ArrayStream stream = new ArrayStream(new byte[] {1, 2, 3});
        StreamMediaSource source = new StreamMediaSource(stream);
        stream.failReads = true;

        assertEquals(-1, source.readAt(0, new byte[2], 0, 2));
        assertEquals(-1, source.position);
        // with the position unknown, the next read seeks without the end check
        stream.failReads = false;
        assertEquals(1, source.readAt(2, new byte[2], 0, 2));
    }
}
