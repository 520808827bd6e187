/*
 * Thread factory that names each created thread "UpdateListenerExecutor"; the stateless INSTANCE
 * serves every caller.
 */
package app.launcher;

import java.util.concurrent.ThreadFactory;

public final class UpdateThreadFactory implements ThreadFactory {
    public static final UpdateThreadFactory INSTANCE = new UpdateThreadFactory();

    public UpdateThreadFactory() {
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        // Daemon status and priority are inherited from the calling thread.
        return new Thread(r, "UpdateListenerExecutor");
    }
}
