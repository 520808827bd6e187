/*
 * Abstract Dispatcher2 that can also be closed, and that hands out its backing Executor through
 * getExecutor, which subclasses supply.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ClosableExecutorHost extends Dispatcher2 implements Closeable {
    static {
        DefaultKey key = Dispatcher2.baseKeyDefault;
        if (key instanceof DefaultKey) {
            CoroutineContext.Key baseKey = key.baseKey;
        }
    }

    public abstract Executor getExecutor();
}
