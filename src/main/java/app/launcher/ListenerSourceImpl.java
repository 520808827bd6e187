/*
 * Holds registered change listeners in a copy-on-write list.
 */
package app.launcher;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the change listeners registered with it.
 */
public final class ListenerSourceImpl implements ListenerSource {
    public final CopyOnWriteArrayList<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addChangeListener(ChangeListener listener) {
        // addIfAbsent keeps one entry per listener even when the same listener registers twice.
        listeners.addIfAbsent(listener);
    }
}
