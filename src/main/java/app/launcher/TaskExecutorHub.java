/*
 * Holds the executor and four collaborators for this EventScheduler, all set once in the
 * constructor. The logger is named after DeliveryRuntime, not this class, so its messages appear
 * under that name.
 */
package app.launcher;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskExecutorHub implements EventScheduler {
    public static final Logger logger = Logger.getLogger(DeliveryRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry listener;
    public final Marker11 store;
    public final ClosableResource tracker;
    public final SyncGuard dispatcher;

    public TaskExecutorHub(Executor executor, BackendRegistry backendRegistry, Marker11 marker, ClosableResource closableResource, SyncGuard syncGuard) {
        this.executor = executor;
        this.listener = backendRegistry;
        this.store = marker;
        this.tracker = closableResource;
        this.dispatcher = syncGuard;
    }
}
