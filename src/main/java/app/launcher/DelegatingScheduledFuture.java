package app.launcher;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends BaseFuture implements ScheduledFuture {
    public static final int ZERO;
    public final ScheduledFuture delegate;

    static {
        ZERO = 0;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // obj must be a Delayed, or the cast throws ClassCastException. Ordering is the delegate's
        // ordering.
        return delegate.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    /**
     * A TouchHandler wrapping this is scheduled during construction, so delegate is set before any
     * cancel can reach cancelDelegate.
     */
    public DelegatingScheduledFuture(FutureScheduler futureScheduler) {
        this.delegate = futureScheduler.schedule(new TouchHandler(this));
    }

    @Override // launcher.BaseFuture
    public final void cancelDelegate() {
        Future delegate = this.delegate;
        Object state = value;
        // The delegate is interrupted only when value is a Cancellation whose wasInterrupted is
        // true. Any other state cancels it without interrupting.
        delegate.cancel(state instanceof Cancellation && ((Cancellation) state).wasInterrupted);
    }
}
