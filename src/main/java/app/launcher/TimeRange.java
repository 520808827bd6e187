package app.launcher;

/**
 * A span of time in milliseconds, from startMs to endMs (TimeRangeSerializer writes both fields).
 */
public final class TimeRange {
    public final long startMs;
    public final long endMs;

    public TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
