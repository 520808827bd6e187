/*
 * Runs a timeout action for an analytics session that is reached through the owner's holder. Kind
 * 0 cancels any pending timeout, stores the new duration, starts the session and logs the
 * duration. Every other kind locks the owner with the duration and ends the current session.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutTask implements Runnable {
    public final int kind;
    public final TimeoutOwner owner;
    public final long timeoutMillis;

    public TimeoutTask(TimeoutOwner owner, long timeoutMillis, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.timeoutMillis;
        TimeoutOwner owner = this.owner;
        switch (i) {
            case 0:
                AnalyticsSessionState state = ((AnalyticsSession) owner.holder).state;
                // The pending timeout is cancelled before the new duration is stored.
                AnalyticsSession.cancelTimeout(state);
                state.timeoutHandler.setTimeout(j);

                TimeoutController controller = ((AnalyticsSession) owner.holder).controller;
                AnalyticsSession.startSession(controller);
                controller.logger.info("Session timeout duration set", Long.valueOf(j));
                return;
            default:
                // The duration is passed along with the lock flag, and only then is the session
                // ended.
                owner.setLocked(true, j);
                ((AnalyticsSession) owner.holder).sessionManager().endSession(new AtomicReference<>());
                return;
        }
    }
}
