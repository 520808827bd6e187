/*
 * Wraps a ScheduledFuture as a resolvable future. The constructor asks the FutureScheduler to
 * schedule a TouchHandler that holds this future, and keeps the returned ScheduledFuture as the
 * delegate. Delay and ordering queries are forwarded to the delegate. Once this future is done,
 * afterDone cancels the delegate.
 */
package app.launcher;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends AbstractResolvableFuture implements ScheduledFuture {
    public static final int ZERO;
    public final ScheduledFuture delegate;

    static {
        ZERO = 0;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // The argument is cast to Delayed, so comparing with any other type throws
        // ClassCastException.
        return delegate.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    public DelegatingScheduledFuture(FutureScheduler futureScheduler) {
        this.delegate = futureScheduler.schedule(new TouchHandler(this));
    }

    @Override // androidx.concurrent.futures.AbstractResolvableFuture
    public final void afterDone() {
        Future delegate = this.delegate;
        // The delegate is interrupted only when this future was cancelled with interruption. Any
        // other state cancels it without interrupting.
        delegate.cancel(wasInterrupted());
    }
}
