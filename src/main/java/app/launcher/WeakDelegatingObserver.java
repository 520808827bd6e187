package app.launcher;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakDelegatingObserver extends ObserverBase {
    public final ObserverRegistry registry;
    public final WeakReference delegateRef;

    public WeakDelegatingObserver(ObserverRegistry registry, ObserverHolder delegate) {
        super(delegate.tables);
        this.registry = registry;
        this.delegateRef = new WeakReference<>(delegate);
    }

    // Unregisters itself once the delegate has been garbage collected.
    @Override
    public final void onInvalidated(Set what) {
        ObserverBase delegate = (ObserverBase)this.delegateRef.get();
        if (delegate == null) {
            this.registry.removeObserver(this);
        } else {
            delegate.onInvalidated(what);
        }
    }
}
