package app.launcher;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Exposes a ResultFuture as a ListenableHandle; every call forwards to the delegate, whose outcome
 * is set by the callback registered at construction.
 */
public final class DeferredFutureWrapper implements ListenableHandle {
    public final ResultFuture delegate;

    public DeferredFutureWrapper(FutureRegistrar futureRegistrar) {
        ResultFuture futureOutput = new ResultFuture();
        this.delegate = futureOutput;
        // The callback receives this wrapper, so the delegate must be assigned before registering
        // it.
        futureRegistrar.addCallback(new DialogContinuation(0, this));
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's state directly instead of calling a method; only a CancelledState
        // counts as cancelled.
        return this.delegate.state instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
}
