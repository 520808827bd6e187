/*
 * Forwards Room table-invalidation events to another observer that is held only weakly, so
 * registering this wrapper with an InvalidationTracker does not keep the delegate reachable.
 */
package app.launcher;

import androidx.room.InvalidationTracker;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakDelegatingObserver extends InvalidationTracker.Observer {
    public final InvalidationTracker registry;
    public final WeakReference delegateRef;

    public WeakDelegatingObserver(InvalidationTracker registry, InvalidationTracker.Observer delegate) {
        // Watches the same tables as the delegate, read once when the wrapper is built.
        super(delegate.getTables$room_runtime_release());
        this.registry = registry;
        this.delegateRef = new WeakReference<>(delegate);
    }

    // Unregisters itself once the delegate has been garbage collected.
    @Override
    public final void onInvalidated(Set what) {
        InvalidationTracker.Observer delegate = (InvalidationTracker.Observer)this.delegateRef.get();
        if (delegate == null) {
            // Cleanup is lazy and happens at the first invalidation after the delegate is gone.
            this.registry.removeObserver(this);
        } else {
            delegate.onInvalidated(what);
        }
    }
}
