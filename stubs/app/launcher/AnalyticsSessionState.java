package app.launcher;

/**
 * Stand-in for the analytics SDK's session state, which no registry serves: the timer that ends
 * the session after its timeout.
 */
public final class AnalyticsSessionState {
    public final SessionTimer timeoutHandler;

    public AnalyticsSessionState(SessionTimer timeoutHandler) {
        this.timeoutHandler = timeoutHandler;
    }
}
