/*
 * Reports one task's item changes to the store's listeners as a coroutine body. It logs the added,
 * updated and removed sets, then, if any set is non-empty, either reports a rate-limit error or
 * invalidates the store's sorted cache and notifies the pending listeners. Notification order is
 * the first IconModel, then every non-IconModel listener from the end of the list back to the
 * start.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import launcher.WidgetStateStore;

public final class TaskItemInfoNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageLoadTask service;
    public final ItemChanges changes;
    public final int taskId;

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs on a fresh copy built by create, synchronously, and always returns Unit.
        TaskItemInfoNotifier u = (TaskItemInfoNotifier) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        u.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // A failure result passed in is rethrown before any logging or notification.
        ResultHelper.throwOnFailure(o);

        PageLoadTask pageLoadTask = service;
        TraceLog traceLog = TraceLog.INSTANCE;
        int id = taskId;
        ItemChanges changes = this.changes;
        String added = String.valueOf(changes.added);
        String updated = String.valueOf(changes.updated);
        String removed = String.valueOf(changes.removed);
        traceLog.log("Item info changed for task " + id + ". Added: " + added + " Updated: " + updated + " Removed: " + removed);

        Set<String> added2 = changes.added;
        Set<String> updated2 = changes.updated;
        Set<String> removed2 = changes.removed;

        // When all three sets are empty only the trace log line is written.
        if (!added2.isEmpty() || !updated2.isEmpty() || !removed2.isEmpty()) {
            WidgetStateStore store = pageLoadTask.store;
            // A change set whose hash code is already in refreshCache is reported as an error and
            // no listener is notified.
            if (store.refreshCache.contains(changes.hashCode())) {
                String message = "onItemInfoChanged rate limiter kicked in for task " + id
                        + ": (" + added2.size() + "x add, "
                        + updated2.size() + "x update, "
                        + removed2.size() + "x remove)";
                ErrorLogger.log(new IllegalStateException(message));
            } else {
                // The sorted cache is invalidated before any listener runs.
                store.invalidateSortedCache();
                ArrayList<FeedChangeListener> pending = store.pendingItems;

                // the first icon model is notified before all other listeners
                FeedChangeListener primary = null;
                for (FeedChangeListener listener : pending) {
                    if (listener instanceof IconModel) {
                        primary = listener;
                        break;
                    }
                }
                if (primary != null) {
                    primary.onItemsChanged(added2, updated2, removed2);
                }

                // the remaining listeners are notified from last to first
                for (int i = pending.size() - 1; i >= 0; i--) {
                    FeedChangeListener listener = pending.get(i);
                    // IconModels are skipped here, so with pending [A, Icon1, B, Icon2] the order
                    // is Icon1, B, A and Icon2 is not called.
                    if (!(listener instanceof IconModel)) {
                        listener.onItemsChanged(added2, updated2, removed2);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public TaskItemInfoNotifier(PageLoadTask service, ItemChanges changes, int taskId, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.changes = changes;
        this.taskId = taskId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured service, changes and task id into a new instance bound to the given
        // continuation.
        return new TaskItemInfoNotifier(service, changes, taskId, continuation);
    }
}
