package app.launcher;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The request flow's collection as a resumable step (ActivityLaunchCoroutine). */
public final class RequestFlow {
    private RequestFlow() {
    }

    /** Collects [requests] into [collector] under [continuation]; the suspend marker while it waits for the next one. */
    public static Object launchCollector(Flow<?> requests, FlowCollector collector, Continuation continuation) {
        return requests.collect(collector, continuation);
    }
}
