package app.launcher;

import java.util.concurrent.Executor;

/**
 * The event delivery's work starter as NotificationDump's factory form builds it: the executor it runs on, the event
 * store, the work scheduler and the guard its store reads run under.
 */
public final class ExecutorBundle {
    public final Executor executor;
    public final ClosableResource store;
    public final Marker11 scheduler;
    public final Dispatcher guard;

    public ExecutorBundle(Executor executor, ClosableResource store, Marker11 scheduler, Dispatcher guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
