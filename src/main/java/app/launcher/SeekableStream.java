package app.launcher;

import java.io.IOException;

/**
 * A byte stream that can be moved to any position (StreamMediaSource reads media from one).
 */
public interface SeekableStream {
    /**
     * Bytes that can still be read from the current position.
     */
    int available() throws IOException;

    void seek(long position) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;
}
