package app.launcher;

import java.util.concurrent.Executor;

/**
 * Runs each task on a thread of its own (kind 0, the one kind the files build: the delegate under
 * {@code AppDelegate}'s serial executor for locale storage).
 */
public final class DefaultExecutor implements Executor {
    public final int kind;

    public DefaultExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
