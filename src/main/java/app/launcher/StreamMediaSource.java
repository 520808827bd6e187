/*
 * Serves MediaDataSource reads from a SeekableStream. It tracks where the last read ended, so
 * sequential reads skip seeking. getSize reports -1, meaning the size is unknown.
 */
package app.launcher;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaSource extends MediaDataSource {
    /**
     * Stream offset just past the last read, or -1 after a failed read. A -1 value forces a seek
     * on the next request.
     */
    public long position;
    public final SeekableStream stream;

    public StreamMediaSource(SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0)
            return 0;
        if (position < 0)
            return -1;

        try {
            // seek only if we are in a different position
            if (this.position != position) {
                // Rejects offsets past the known end. For example, at position 100 with 50 bytes
                // available, a request at 150 returns -1 without seeking. After a failure the
                // position is -1, so this check is skipped and a seek is attempted.
                if (this.position >= 0 && position >= this.position + stream.available())
                    return -1; // end of stream
                stream.seek(position);
                this.position = position;
            }

            // Clamps the read to what remains: 4096 requested with 1000 available reads 1000.
            if (size > stream.available())
                size = stream.available();
            if (size == 0)
                return -1; // end of stream

            int bytesRead = stream.read(buffer, offset, size);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException e) {
            // a failed read invalidates the position below
        }
        this.position = -1;
        return -1;
    }

    @Override
    public final void close() {
        // Nothing to close.
    }

    @Override
    public final long getSize() {
        return -1;
    }
}
