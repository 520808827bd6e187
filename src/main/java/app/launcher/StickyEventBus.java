package app.launcher;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The app's {@link AppEventBus}: a post hands the event to every subscriber; a sticky event is
 * also kept (the latest of its class) for subscribers that come later.
 */
public final class StickyEventBus implements AppEventBus {
    public final CopyOnWriteArrayList<Function1<Object, ?>> subscribers = new CopyOnWriteArrayList<>();
    public final ConcurrentHashMap<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    @Override
    public void post(Object event, boolean sticky) {
        if (sticky) {
            stickyEvents.put(event.getClass(), event);
        }
        for (Function1<Object, ?> subscriber : subscribers) {
            subscriber.invoke(event);
        }
    }
}
