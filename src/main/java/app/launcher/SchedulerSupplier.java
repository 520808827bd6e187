package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;

/** Hands a tile list the dispatcher its diffing runs on. */
public final class SchedulerSupplier {
    public final CoroutineDispatcher scheduler;

    public SchedulerSupplier(CoroutineDispatcher scheduler) {
        this.scheduler = scheduler;
    }
}
