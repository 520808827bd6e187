/*
 * Holds the components of the analytics host, all made when the host is constructed. Only the
 * config comes from the caller. Each host gets its own clock reference, single-thread executor and
 * event objects, and the getters hand out the same instances on every call. The static checks
 * throw IllegalStateException when a component is null.
 */
package app.launcher;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.Executors;

/** The analytics host: its clock, executor, config, screen state, event logger and sink. */
public final class AnalyticsHost implements MeasurementService {
    public final Clock clock = DefaultClock.getInstance();
    /**
     * With a single thread, submitted tasks run one at a time in submission order.
     */
    public final TaskExecutor executor = new TaskExecutor(Executors.newSingleThreadExecutor());
    public final AnalyticsConfig config;
    public final ScreenStateHolder screenState = new ScreenStateHolder();
    public final EventLogger eventLogger = new EventLogger();
    public final EventSink eventSink = new EventSink();
    public final EventClock eventClock = new EventClock();
    public final EventRecorder eventRecorder = new EventRecorder();
    public final ScreenEventDispatcher dispatcher = new ScreenEventDispatcher();

    public AnalyticsHost(AnalyticsConfig config) {
        this.config = config;
    }

    public final EventClock getEventClock() {
        return eventClock;
    }

    public final ScreenEventDispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * This getter fulfils MeasurementService; for example, ActivityTimeTracker logs each handled
     * time to this recorder.
     */
    @Override
    public final EventRecorder getEventRecorder() {
        return eventRecorder;
    }

    /**
     * A non-null component passes without effect; a null one throws with the message "Component
     * not created".
     */
    public static void requireNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Both this variant and the one below delegate to requireNonNull, so field and parameter
     * checks fail in the same way.
     */
    public static void requireNonNullField(Object component) {
        requireNonNull(component);
    }

    public static void requireNonNullParameter(Object component) {
        requireNonNull(component);
    }
}
