package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the analytics SDK's session component, which no registry serves: the session's
 * timeout state and the controller that starts and ends sessions; when the timeout passes, the
 * controller ends the session. Nothing is sent.
 */
public final class AnalyticsSession {
    public final AnalyticsSessionState state;
    public final TimeoutController controller;

    public AnalyticsSession() {
        this.state = new AnalyticsSessionState(new SessionTimer(() -> this.sessionManager().endSession(new AtomicReference<>())));
        this.controller = new TimeoutController(this.state);
    }

    /** Stops the pending timeout, so it cannot end the session with an old duration. */
    public static void cancelTimeout(AnalyticsSessionState state) {
        state.timeoutHandler.cancel();
    }

    /** Starts a session (a new one if none is running) and arms its timeout. */
    public static void startSession(TimeoutController controller) {
        controller.startSession();
    }

    /** The controller that ends sessions. */
    public TimeoutController sessionManager() {
        return controller;
    }
}
