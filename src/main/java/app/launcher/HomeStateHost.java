package app.launcher;

import java.util.ArrayList;

/**
 * Holds the listeners told about home-screen state changes (time ticks, stop, configuration).
 */
public class HomeStateHost implements HomeStateSource {
    public final StateListeners stateListeners = new StateListeners();

    /**
     * Registered ClockCallbacks; a listener is held once.
     */
    public static final class StateListeners {
        public final ArrayList<ClockCallbacks> listeners = new ArrayList<>();

        public final void register(ClockCallbacks listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public final void unregister(ClockCallbacks listener) {
            listeners.remove(listener);
        }
    }
}
