package app.launcher;

import java.util.ArrayList;

/**
 * The objects that registered for the navigator's activity results (ActivityNavigator's `startActivityForResult`;
 * NotificationDotsController registers itself): each is kept once, in registration order.
 */
public final class ResultListeners {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public final void register(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
