/*
 * Adapts a plain Executor into a coroutine dispatcher that also supports delays. dispatch hands
 * each task to the executor. Timeouts and delayed resumes use the executor only when it is a
 * ScheduledExecutorService, and otherwise fall back to DefaultDelay.DEFAULT. When the executor
 * rejects work, the coroutine context receives a CancellationException carrying the rejection as
 * its cause. Two instances are equal exactly when they wrap the same executor object, and close
 * shuts the executor down when it is an ExecutorService.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.DisposableHandle;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends ClosableExecutorHost implements DelayProvider {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ReflectionCache.method;
        // Applies the cached reflective method with TRUE, but only to a
        // ScheduledThreadPoolExecutor and only when the method was found. Any failure here is
        // swallowed, so construction cannot fail on it.
        try {
            ScheduledThreadPoolExecutor scheduledExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledExecutor != null) {
                Method cachedMethod = ReflectionCache.method;
                if (cachedMethod != null) {
                    cachedMethod.invoke(scheduledExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorDispatcher) {
            return ((ExecutorDispatcher) obj).executor == this.executor;
        }
        return false;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            CoroutineUtils.completeExceptionally(context, cancellationException);
            Dispatchers.getDefault().dispatch(context, runnable);
        }
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext context) {
        ScheduledFuture<?> scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService = this.executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) this.executor : null;
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                CoroutineUtils.completeExceptionally(context, cancellationException);
            }
        }
        // A null future means either a non-scheduled executor or a rejected schedule; both cases
        // fall back to the default delay implementation.
        return scheduledFuture != null ? new FutureDisposableHandle(scheduledFuture) : DefaultDelay.DEFAULT.invokeOnTimeout(j, runnable, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        ScheduledFuture<?> scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService = this.executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) this.executor : null;
        if (scheduledExecutorService != null) {
            // The continuation is wrapped in a task that this dispatcher runs when the delay
            // expires.
            DispatchedTask resumeTask = new DispatchedTask(this, cancellableContinuation, 20);
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeTask, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                CoroutineUtils.completeExceptionally(cancellableContinuation.getContext(), cancellationException);
            }
        }
        if (scheduledFuture != null) {
            // Registers disposal of the scheduled future when the continuation is cancelled, so a
            // cancelled delay does not leave its task pending.
            cancellableContinuation.invokeOnCancellation(new DisposeHandler(0, scheduledFuture));
        } else {
            DefaultDelay.DEFAULT.scheduleResumeAfterDelay(j, cancellableContinuation);
        }
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final void close() {
        // Only an ExecutorService can be shut down; a bare Executor is left untouched.
        ExecutorService executorService = this.executor instanceof ExecutorService ? (ExecutorService) this.executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final int hashCode() {
        // Identity hash of the executor, consistent with equals comparing executors by reference.
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
