/*
 * Groups a list of work requests under a name and an ExistingWorkPolicy, and records each
 * request's id in list order. enqueue hands the continuation to an EnqueueRunnable on the
 * runtime's task executor and keeps the resulting operation. Once enqueued is set, it returns that
 * stored operation. hasCycle checks this continuation's ids against its prerequisite ids using a
 * holder set that the caller passes in.
 */
package app.launcher;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class TaskContinuation extends LabelUtils {
    public final ArrayList allIds;
    public boolean enqueued;
    public NavigationViewModel enqueueFuture;
    public final List<? extends WorkRequest> requests;
    public final String name;
    public final ExistingWorkPolicy policy;
    public final ArrayList<String> ids;
    public final WorkManagerImpl runtime;


    // Ids this continuation depends on; always empty here
    public static HashSet newIdSet(TaskContinuation continuation) {
        return new HashSet();
    }

    /**
     * holder collects ids along the current path: the ids are added, checked, then removed, so
     * holder is unchanged after a false result. Since newIdSet returns an empty set, no id matches
     * and the result is false.
     */
    public static boolean hasCycle(TaskContinuation continuation, HashSet holder) {
        holder.addAll(continuation.ids);
        HashSet prerequisiteIds = newIdSet(continuation);
        for (String id : (HashSet<String>) holder) {
            if (prerequisiteIds.contains(id)) {
                return true;
            }
        }
        holder.removeAll(continuation.ids);
        return false;
    }


    public final Operation enqueue() {
        if (this.enqueued) {
            Logger.get();
            TextUtils.join(", ", this.ids);
        } else {
            NavigationViewModel operation = new NavigationViewModel();
            EnqueueRunnable runnable = new EnqueueRunnable(this, operation);
            this.runtime.taskExecutor.execute(runnable);
            // Stored so that calls made after enqueued is set return the same operation.
            this.enqueueFuture = operation;
        }

        return this.enqueueFuture;
    }


    public TaskContinuation(WorkManagerImpl runtime, String name, ExistingWorkPolicy policy,
                 List<? extends WorkRequest> requests) {
        this(runtime, name, policy, requests, 0);
    }

    public TaskContinuation(WorkManagerImpl runtime, String name,
                 ExistingWorkPolicy policy, List<? extends WorkRequest> requests,
                 int ignored) {
        this.runtime = runtime;
        this.name = name;
        this.policy = policy;
        this.requests = requests;

        this.ids = new ArrayList(this.requests.size());
        this.allIds = new ArrayList();


        // ids and allIds both receive every request's id in list order; an empty list leaves both
        // empty.
        for (int idx = 0; idx < ((List) requests).size(); ++idx) {
            String id = ((WorkRequest)requests.get(idx)).id.toString();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }


    static {
        Logger.setTag("WorkContinuationImpl");
    }
}
