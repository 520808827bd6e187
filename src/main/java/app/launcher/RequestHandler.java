/*
 * An abstract base for handlers that dispatch to or handle a lifecycle observer and report a
 * lifecycle state. Subclasses share an atomic pending reference.
 */
package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RequestHandler {
    public final AtomicReference pending = new AtomicReference();

    public abstract void dispatch(LifecycleObserver target);

    public abstract void handleRequest(LifecycleObserver target);

    public abstract Lifecycle.State getResult();
}
