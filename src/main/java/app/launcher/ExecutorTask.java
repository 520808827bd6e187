/*
 * Runs a task on a given executor through a dispatcher. execute wraps the executor and task in one
 * block and posts it to the current dispatcher if there is one, or otherwise hands it to the
 * shared background executor. Each instance starts enabled and pending, with the shared default
 * scheduler and no last result.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class ExecutorTask extends ScheduledTask {
    public final boolean enabled;
    public boolean pending;

    public final void execute(Executor executor, Runnable task) {
        ExecutorDispatch block = new ExecutorDispatch(this, executor, task, 6);
        Dispatcher handle = DispatcherLookup.current();
        if (handle != null) {
            DispatcherLookup.post(handle, null, block);
        } else {
            Dispatcher.backgroundExecutor.execute(new DeferredRunnable(null, 23, block));
        }
    }

    {
        enabled = true;
        pending = true;
        // Creates the shared default scheduler on first use, and every later instance reuses it.
        if (DefaultScheduler.instance == null) {
            DefaultScheduler.instance = new DefaultScheduler();
        }
        scheduler = DefaultScheduler.instance;
        lastResult = null;
    }
}
