package app.launcher;

import androidx.lifecycle.Observer;

/**
 * An observer registered on a SingleEventLiveData in place of the caller's: it passes a value on
 * only while the live data has an event pending, and clears that flag, so each event reaches one
 * observer once.
 */
public final class ObserverWrapper implements Observer {
    public final SingleEventLiveData owner;
    public final Observer delegate;

    public ObserverWrapper(SingleEventLiveData owner, Observer delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object value) {
        if (owner.pending.compareAndSet(true, false)) {
            delegate.onChanged(value);
        }
    }
}
