/*
 * Runnable that either loads a DatabaseLiveData value (taskType 0) or reacts to a table
 * invalidation (any other type). Both modes coordinate through three atomic flags on the live
 * data: registered, computing and invalid. An invalidation sets invalid and schedules
 * refreshRunnable, and loading consumes invalid and posts the recomputed result.
 */
package app.launcher;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InvalidationTask implements Runnable {
    public final DatabaseLiveData liveData;
    public final int taskType; // 0 = load data, any other value = invalidation check

    public InvalidationTask(DatabaseLiveData liveData, int type) {
        taskType = type;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        Executor executor = null;
        DatabaseLiveData liveData = this.liveData;
        switch (taskType) {
            case 0: {
                // compareAndSet lets only the first load add the tracker observer, however many
                // times this runs.
                if (liveData.registered.compareAndSet(false, true)) {
                    InvalidationTracker registry = liveData.database.getInvalidationTracker();
                    registry.addObserver(new WeakDelegatingObserver(registry, liveData.observer));
                }

                boolean shouldPost;
                do {
                    AtomicBoolean atomicBoolean = liveData.computing;
                    shouldPost = false;
                    // Only one thread computes at a time; a thread that loses this race skips the
                    // work instead of blocking.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        Object result = null;
                        boolean didCompute = false;
                        try {
                            // Keeps calling while invalid gets set again during a call, so only
                            // the newest result is posted.
                            while (liveData.invalid.compareAndSet(true, false)) {
                                didCompute = true;
                                try {
                                    result = liveData.callable.call();
                                } catch (Exception e) {
                                    throw new RuntimeException(
                                            "Exception while computing database live data.", e);
                                }
                            }
                            if (didCompute) {
                                liveData.postValue(result);
                            }
                            shouldPost = didCompute;
                        } finally {
                            // Cleared in finally so a throwing callable does not leave computing
                            // stuck true and block all later loads.
                            atomicBoolean.set(false);
                        }
                    }
                } while (shouldPost && liveData.invalid.get());

                return;
            }
            default:
                boolean isActive = liveData.hasActiveObservers();
                // invalid is set even without active observers, so a later load recomputes; a
                // refresh is scheduled only on the false-to-true change while observers are
                // active.
                if (liveData.invalid.compareAndSet(false, true) && isActive) {
                    executor = liveData.inTransaction
                            ? liveData.database.getTransactionExecutor()
                            : liveData.database.getQueryExecutor();

                    executor.execute(liveData.refreshRunnable);
                }
        }
    }
}
