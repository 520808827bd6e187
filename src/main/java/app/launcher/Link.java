package app.launcher;

import java.util.concurrent.Executor;

/**
 * One listener of a future (QueueHolder.tail heads the list): the task and the executor it runs on.
 */
public final class Link {
    public final Runnable task;
    public final Executor executor;
    public Link next;

    public Link(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
