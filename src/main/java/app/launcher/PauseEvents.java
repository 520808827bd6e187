package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "home activity paused" event HomeActivityLifecycleCallbacks hands its listeners: as the
 * forEach action it passes itself to each listener.
 */
public final class PauseEvents implements Function1 {
    public static final PauseEvents INSTANCE = new PauseEvents();

    private PauseEvents() {
    }

    @Override
    public Object invoke(Object listener) {
        ((ActivityListener) listener).onEvent(this);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "PauseEvents";
    }
}
