package app.launcher;

import java.util.ArrayDeque;

/**
 * The listeners of one {@link ResultState} (the app's copy of Play services' task listener
 * queue): each added listener is told once, by the next {@link #notifyState} after it was added.
 */
public final class ListenerQueue implements ResultNotifier {
    public final Object lock = new Object();
    public ArrayDeque<ResultNotifier> queue;
    public boolean flushing;

    public final void add(ResultNotifier listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(listener);
        }
    }

    @Override
    public final void notifyState(ResultState state) {
        synchronized (lock) {
            // A flush already running (on another thread, or further up this one) takes the rest.
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            ResultNotifier listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }
            listener.notifyState(state);
        }
    }
}
