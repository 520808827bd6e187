package app.launcher;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's {@link EventBus}: a post tells every listener that what is offered for {@code type} changed; a prompt
 * posted with its source is announced on the app's prompt events as well (EventDispatcher: home's prompt cards).
 */
public final class EventBusImpl implements EventBus {
    public final CopyOnWriteArrayList<FeedChangeListener> listeners = new CopyOnWriteArrayList<>();
    public final EventDispatcher prompts;

    public EventBusImpl(EventDispatcher prompts) {
        this.prompts = prompts;
    }

    @Override
    public void post(Object type, Object source) {
        if (type instanceof LauncherPrompt && source instanceof ActionResolver) {
            prompts.dispatch(type, source);
        }
        for (FeedChangeListener listener : listeners) {
            listener.onItemsChanged(Collections.singleton(type), Collections.emptySet(), Collections.emptySet());
        }
    }
}
