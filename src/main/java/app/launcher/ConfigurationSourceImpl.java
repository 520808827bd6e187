/*
 * Keeps a list of WidgetChangeListeners and passes each configuration change to every listener
 * registered when the notification starts.
 */
package app.launcher;

import java.util.ArrayList;

/**
 * Keeps the WidgetChangeListeners told of configuration changes, and tells them of one.
 */
public class ConfigurationSourceImpl implements ConfigurationSource {
    public final ArrayList<WidgetChangeListener> listeners = new ArrayList<>();

    public void addListener(WidgetChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WidgetChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyConfigChanged(DeviceConfig config) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (WidgetChangeListener listener : new ArrayList<>(listeners)) {
            listener.onConfigChanged(config);
        }
    }
}
