package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The holders of data that can be let go when memory runs low (icon packs, view pools, icon
 * caches). They are held weakly, so a registered screen part can still be collected.
 */
public final class MemoryManager {
    private final Set<IconPackChangeListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final synchronized void addListener(IconPackChangeListener listener) {
        listeners.add(listener);
    }

    /** Runs the action (LauncherApplication passes CloseAction) on each registered holder. */
    public final void trim(Function1 action) {
        ArrayList<IconPackChangeListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (IconPackChangeListener listener : current) {
            action.invoke(listener);
        }
    }
}
