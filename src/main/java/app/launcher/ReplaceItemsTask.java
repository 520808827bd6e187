/*
 * Coroutine body that replaces the stored feed items for one window's source and kind with a given
 * list. It first requires the list to contain no duplicates, then runs the replacement inside a
 * single database transaction. A SQLException is logged, while a failed requirement propagates to
 * the caller. invoke builds a fresh copy through create and runs its body directly.
 */
package app.launcher;

import android.database.SQLException;

import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

import b.Feed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReplaceItemsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final FeedStore repository;
    public final Feed window;

    public ReplaceItemsTask(List items, FeedStore repository, Feed window, Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.repository = repository;
        this.window = window;
    }

    @Override
    public final Object invoke(Object instance, Object continuation) {
        // A new instance is created for each invocation, so the captured list, store and window
        // are carried into that copy.
        ReplaceItemsTask task = (ReplaceItemsTask) create((CoroutineScope) instance, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result before any work is done.
        ResultHelper.throwOnFailure(obj);
        
        List list = this.items;
        FeedStore feedStore = this.repository;
        Feed feedList = this.window;
        
        try {
            List completed = CallSupport.toList((Iterable) list);
            Set distinct = CallSupport.toSet(completed);
            
            // Set size equals list size only when no item repeats; for example, [a, b, a] gives 2
            // against 3 and fails.
            boolean requirement = distinct.size() == list.size();
            if (!requirement) {
                // Only SQLException is caught below, so this exception reaches the caller.
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            
            FeedQueries feedQueries = feedStore.dataStore;
            int source = feedList.source;
            int kind = feedList.kind;
            
            AppDatabase database = feedQueries.database;
            // The replacement runs inside one transaction so that no partial result is committed.
            database.beginTransaction();
            
            try {
                FeedQueries.replaceFeeds(feedQueries, source, kind, list);
                database.setTransactionSuccessful();
            } finally {
                // Runs even if replaceFeeds throws; without setTransactionSuccessful, the
                // transaction is not committed.
                database.endTransaction();
            }
        } catch (SQLException e) {
            // Database errors are logged and the task still returns Unit.
            ErrorLogger.log(e);
        }
        
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        return new ReplaceItemsTask(this.items, this.repository, this.window, continuation);
    }
}
