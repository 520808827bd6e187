/*
 * Holds one process-wide BufferPool, built with argument 20 and shared through the static
 * INSTANCE.
 */
package app.launcher;

public final class BufferPoolHolder {

    public static final BufferPoolHolder INSTANCE = new BufferPoolHolder();

    public final BufferPool bufferPool = new BufferPool(20);

}
