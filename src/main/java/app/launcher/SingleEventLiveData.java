/*
 * MutableLiveData that wraps every observer in an ObserverWrapper before registering it, and logs
 * a warning when a new observer arrives while one is already active. Wrappers created for
 * observeForever are kept in a list, so a later removeObserver with the original observer can find
 * and remove them. dispatch raises the pending flag and then posts the value; emitEvent forwards
 * to it.
 */
package app.launcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends MutableLiveData {
    /**
     * Only wrappers from observeForever are recorded here; lifecycle-bound wrappers are removed by
     * LiveData when their owner is destroyed.
     */
    public final ArrayList wrappers;
    /**
     * Set to true by every dispatch; nothing in this class clears it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleEventLiveData() {
        this.wrappers = new ArrayList<>(2);
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        // The check only warns; the new observer is still registered.
        if (hasActiveObservers()) {
            TraceLog.DEFAULT.warn("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ObserverWrapper(this, observer));
    }

    @Override
    public final void observeForever(Observer observer) {
        if (hasActiveObservers()) {
            TraceLog.DEFAULT.warn("Multiple observers registered but only one will be notified of changes.");
        }
        ObserverWrapper wrapper = new ObserverWrapper(this, observer);
        super.observeForever(wrapper);
        this.wrappers.add(wrapper);
    }

    @Override
    public final void removeObserver(Observer observer) {
        // A wrapper passed in directly is removed as is; a raw observer is matched against the
        // recorded wrappers by equality with their delegate.
        if (observer instanceof ObserverWrapper) {
            super.removeObserver(observer);
        } else {
            ArrayList<ObserverWrapper> wrappers = this.wrappers;
            // Matches are gathered first and removed afterwards, so the list is not changed while
            // it is being iterated; several wrappers around the same observer are all removed.
            ArrayList match = new ArrayList<>();
            for (Object element : wrappers) {
                if (EqualityUtils.areEqual(((ObserverWrapper) element).delegate, observer)) {
                    match.add(element);
                }
            }
            if (!match.isEmpty()) {
                wrappers.removeAll(match);
                for (Object wrapper : match) {
                    super.removeObserver((ObserverWrapper) wrapper);
                }
            }
        }
    }

    /**
     * Posts one event for the observer: the pending flag is set first so it is delivered once.
     */
    public final void dispatch(Object event) {
        this.pending.set(true);
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery leave only the last value delivered.
        postValue(event);
    }

    /** The same one-shot post under the name ClockWidget calls (it posts itself when created). */
    public final void emitEvent(Object event) {
        dispatch(event);
    }
}
