/*
 * Makes app-event logging wait for a confirmation: logAppEvent installs a fresh one-count latch,
 * forwards the bundle to the delegate, then blocks its caller until onEvent sees an event with
 * origin "_ae" or the timeout passes. The two methods share only the latch field. onEvent does
 * nothing while no logAppEvent call is waiting. The lock serializes callers, so each wait has its
 * own latch.
 */
package app.launcher;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


/**
 * Passes an event on to the delegate and then waits, for at most 500 units of the given time unit,
 * until an "_ae" event is received.
 */
public final class AnalyticsEventWaiter implements AppEventListener, AnalyticsEventReceiver {
    public final AppEventListener delegate;
    public final TimeUnit timeUnit;
    public final java.lang.Object lock;
    /**
     * Non-null only while a logAppEvent call is in progress, so confirmations arriving between
     * calls are dropped.
     */
    public CountDownLatch latch;

    public AnalyticsEventWaiter(AppEventListener delegate, TimeUnit timeUnit) {
        super();
        this.lock = new java.lang.Object();
        this.delegate = delegate;
        this.timeUnit = timeUnit;
    }

    @java.lang.Override()
    public final void logAppEvent(Bundle eventData) {
        synchronized(this.lock) {
            Objects.toString(eventData);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            // Created before the delegate call, so an "_ae" event reported during or right after
            // delegate.logAppEvent still counts.
            this.latch = new CountDownLatch(1);
            this.delegate.logAppEvent(eventData);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            try {
                // Returns false on timeout, and the method still returns normally; with
                // MILLISECONDS a missing confirmation costs at most 500 ms.
                if (this.latch.await(500, this.timeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
                }
            } catch (java.lang.InterruptedException ie) {
                // Restores the interrupt flag so the caller can still see the interruption after
                // the wait ends early.
                Thread.currentThread().interrupt();
            }
            this.latch = null;
        }
    }

    @java.lang.Override()
    public final void onEvent(Bundle eventData, java.lang.String origin) {
        // Read once into a local so the null check and countDown use the same latch. No lock is
        // taken here because logAppEvent holds it for the whole wait.
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        // Objects.equals also handles a null origin, which simply never matches.
        if (java.util.Objects.equals("_ae", origin)) {
            latch.countDown();
        }
    }
}
