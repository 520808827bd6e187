/*
 * Links a child job to a parent job as a completion node and child handle. When the job this node
 * is attached to completes or is cancelled, invoke passes that job to the child's parentCancelled.
 * childCancelled sends a child's failure up to the same job, which is also reported as the parent.
 */
package app.launcher;

import kotlin.Unit;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

public final class ErrorHandlerCallback extends JobNode implements ChildHandle {
    public final ChildJob callback;

    public ErrorHandlerCallback(JobSupport job2) {
        this.callback = job2;
    }

    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void invoke(Throwable cause) {
        JobSupport job = getJob();
        ((JobSupport) this.callback).parentCancelled(job);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return getJob().childCancelled(cause);
    }

    @Override
    public final Job getParent() {
        return getJob();
    }
}
