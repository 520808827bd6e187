/*
 * Exposes a coroutine Job as a Guava ListenableFuture. Every Future and listener call is forwarded
 * to a SettableFuture created in the constructor, and the constructor registers a completion
 * handler, built with this wrapper, on the job.
 */
package app.launcher;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Job;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeferredFutureWrapper implements ListenableFuture {
    public final SettableFuture delegate;

    public DeferredFutureWrapper(Job futureRegistrar) {
        SettableFuture futureOutput = SettableFuture.create();
        // The delegate is assigned before the handler is registered because invokeOnCompletion
        // runs the handler at once when the job has already finished.
        this.delegate = futureOutput;
        futureRegistrar.invokeOnCompletion(new DialogContinuation(0, this));
    }

    @Override
    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, java.util.concurrent.ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean cancel(boolean z) {
        // Cancels only the delegate future; nothing here cancels the job.
        return this.delegate.cancel(z);
    }

    @Override
    public final boolean isCancelled() {
        // The delegate counts as cancelled only when its stored state is a cancellation.
        return this.delegate.isCancelled();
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
