package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the analytics SDK's session controller, which no registry serves: a session's id
 * is its start time in seconds; starting arms the timeout, ending hands back the ended id (0
 * when none ran). Sessions are logged, nothing is sent.
 */
public final class TimeoutController {
    public final TraceLog logger = TraceLog.logger;
    public final AnalyticsSessionState state;
    private long sessionId;

    public TimeoutController(AnalyticsSessionState state) {
        this.state = state;
    }

    public synchronized void startSession() {
        if (sessionId == 0) {
            sessionId = System.currentTimeMillis() / 1000;
            logger.info("Session started, id %d", Long.valueOf(sessionId));
        }
        state.timeoutHandler.arm();
    }

    public synchronized void endSession(AtomicReference result) {
        state.timeoutHandler.cancel();
        result.set(Long.valueOf(sessionId));
        if (sessionId != 0) {
            logger.info("Session ended, id %d", Long.valueOf(sessionId));
        }
        sessionId = 0;
    }
}
