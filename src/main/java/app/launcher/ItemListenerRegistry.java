package app.launcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listener registry AppActionHandler hands a hidden item's listener to (DialogController.addCallback): it keeps
 * each listener until it is removed.
 */
public final class ItemListenerRegistry implements ListenerRegistry {
    public final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(RegistryListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(RegistryListener listener) {
        this.listeners.remove(listener);
    }
}
