package app.launcher;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Dispatcher that owns an executor and must be closed to release it.
 */
public abstract class ClosableExecutorHost extends Dispatcher2 implements Closeable {
    static {
        // Only reads the default key's base key; nothing is stored.
        DispatcherKey key = Dispatcher2.DEFAULT_KEY;
        if (key instanceof DispatcherKey) {
            KeyBase baseKey = key.baseKey;
        }
    }

    public abstract Executor getExecutor();
}
