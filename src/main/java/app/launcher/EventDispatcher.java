package app.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app's keyed event bus (one registry single): a source (the ActionResolver that can offer a
 * card for a key: onboarding flags, notices, tips, batched notifications) announces that it has
 * something for a key. The latest source per key is kept and the key is emitted on events for the
 * observers that then ask that source to canHandle/resolveAction the key.
 */
public final class EventDispatcher {
    public final Map<Object, Object> sources = new ConcurrentHashMap<>();
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    public final void dispatch(Object key, Object source) {
        this.sources.put(key, source);
        // DROP_OLDEST never suspends, so tryEmit always succeeds even with no observer.
        this.events.tryEmit(key);
    }

    /** An action made by forwardEventAction: its key from its source, as dispatch(key, source). */
    public final void dispatch(kotlin.Pair<?, ?> action) {
        dispatch(action.getFirst(), action.getSecond());
    }
}
