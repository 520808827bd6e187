package app.launcher;

/** Time on the current screen: start of the span (elapsed realtime) and the engagement time logged. */
public final class ScreenSessionState {
    public long startTime;
    public long engagedTime;

    /** Logs the span since startTime; a span under a second is kept unless the screen ends. */
    public final boolean shouldLogEvent(boolean synced, boolean endOfScreen, long elapsedTime) {
        long span = elapsedTime - startTime;
        if (!endOfScreen && span < 1000) {
            return false;
        }
        if (span > 0) {
            engagedTime += span;
        }
        startTime = elapsedTime;
        return true;
    }
}
