package app.launcher;

/** A span of long values from start to end (kotlin's LongProgression as WeatherData reads it). */
public class LongSpan {
    public final long start;
    public final long end;

    public LongSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
