package app.launcher;

import kotlinx.coroutines.Job;

/**
 * The FAB's running state job (FabIconBinder.fabState): the job that updates it, cancelled when replaced.
 */
public final class StateJob {
    public final Job job;

    public StateJob(Job job) {
        this.job = job;
    }

    public final void cancel() {
        this.job.cancel(null);
    }
}
