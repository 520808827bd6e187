package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RequestHandler {
    /**
     * Starts empty; holds whatever request is currently outstanding, swapped atomically.
     */
    public final AtomicReference pending = new AtomicReference();

    public abstract void dispatch(ViewTargetHost target);

    public abstract void handleRequest(ViewTargetHost target);

    public abstract RequestResult getResult();
}
