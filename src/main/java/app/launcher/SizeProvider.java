package app.launcher;

import com.google.android.gms.tasks.Task;

/**
 * A step chained onto a finished task: given that task, it gives the next result (a Task continuation;
 * DeferredWorkItem, ValueHolder5).
 */
public interface SizeProvider {
    Object complete(Task task);
}
