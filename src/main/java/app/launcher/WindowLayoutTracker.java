/*
 * Converts each window layout update with WindowLayoutMapper.map using the activity context,
 * caches the result and forwards it to registered consumers. One ReentrantLock guards the cache
 * and the listener set, so updates, registrations and removals run one at a time.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements Consumer {
    public final Context context;
    public final ReentrantLock lock;
    /**
     * Keeps registration order, and a consumer added twice is stored once.
     */
    public final LinkedHashSet listeners;
    public androidx.window.layout.WindowLayoutInfo latestInfo;

    public WindowLayoutTracker(Activity context) {
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    public final void onWindowLayoutChanged(WindowLayoutInfo x) {
        this.lock.lock();
        try {
            this.latestInfo = WindowLayoutMapper.map(this.context, x);
            Iterator iterator = this.listeners.iterator();
            // Listeners run while the lock is held, so a slow consumer delays other threads' add
            // and remove calls.
            while (iterator.hasNext()) {
                ((Consumer) iterator.next()).accept(this.latestInfo);
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void accept(Object o) {
        onWindowLayoutChanged((WindowLayoutInfo) o);
    }

    public final void addListener(Consumer x) {
        this.lock.lock();
        try {
            androidx.window.layout.WindowLayoutInfo info = this.latestInfo;
            // Replaying before adding, under the lock, lets no update slip in between: the new
            // listener gets the current layout, then each later one.
            if (info != null) {
                x.accept(info);
            }
            this.listeners.add(x);
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    public final void removeListener(Consumer x) {
        this.lock.lock();
        try {
            this.listeners.remove(x);
        } finally {
            this.lock.unlock();
        }
    }
}
