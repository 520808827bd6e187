package app.launcher;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's {@link EventBus}: a post tells every listener that what is offered for {@code type} changed.
 */
public final class EventBusImpl implements EventBus {
    public final CopyOnWriteArrayList<FeedChangeListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void post(Object type, Object source) {
        for (FeedChangeListener listener : listeners) {
            listener.onItemsChanged(Collections.singleton(type), Collections.emptySet(), Collections.emptySet());
        }
    }
}
