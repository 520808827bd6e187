package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The "home activity resumed" event HomeActivityLifecycleCallbacks hands its listeners: as the
 * forEach action it passes itself to each listener.
 */
public final class ResumeEvents implements Function1 {
    public static final ResumeEvents INSTANCE = new ResumeEvents();

    private ResumeEvents() {
    }

    @Override
    public Object invoke(Object listener) {
        ((ActivityListener) listener).onEvent(this);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "ResumeEvents";
    }
}
