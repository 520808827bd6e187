/*
 * Ties a Room query's result to LiveData. The constructor wraps the table names in an
 * InvalidationTracker observer whose callback hands invalidationRunnable to the main thread, and
 * onActive hands refreshRunnable to one of the database's executors. Both runnables are
 * InvalidationTask objects built over this instance, so they reach the same three atomic flags,
 * which can be set from either thread. postValue is widened from protected to public so classes
 * that are not LiveData subclasses can deliver a computed value.
 */
package app.launcher;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData of a Room query (Room's RoomTrackingLiveData): recomputes callable on the database's
 * executor while observed, and again whenever one of its tables is invalidated.
 */
public final class DatabaseLiveData extends LiveData {
    public final RoomDatabase database;
    public final boolean inTransaction;
    public final Callable callable;
    public final InvalidationTracker.Observer observer;
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registered = new AtomicBoolean(false);
    public final Runnable refreshRunnable = new InvalidationTask(this, 0);
    public final Runnable invalidationRunnable = new InvalidationTask(this, 1);

    public DatabaseLiveData(RoomDatabase database, boolean inTransaction, String[] tableNames, Callable callable) {
        this.database = database;
        this.inTransaction = inTransaction;
        this.callable = callable;
        this.observer = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set tables) {
                // onInvalidated may be called off the main thread, so the work is handed to the
                // main thread here rather than run inline.
                ArchTaskExecutor.getInstance().executeOnMainThread(invalidationRunnable);
            }
        };
    }

    @Override
    protected void onActive() {
        // onActive runs when the first active observer arrives, so each return to being observed
        // queues a refresh. It uses the transaction executor when inTransaction is set, otherwise
        // the query executor, which keeps the callable off the main thread.
        super.onActive();
        (inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(refreshRunnable);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
