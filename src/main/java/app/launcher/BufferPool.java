package app.launcher;

/**
 * A pool of reusable buffers holding at most maxSize of them (BufferPoolHolder shares one of size 20).
 */
public final class BufferPool {
    public final int maxSize;

    public BufferPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.maxSize = maxSize;
    }
}
