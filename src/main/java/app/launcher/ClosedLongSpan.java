package app.launcher;

/** The closed span start..end (kotlin's LongRange): WeatherData's search window for hourly points. */
public final class ClosedLongSpan extends LongSpan {
    public ClosedLongSpan(long start, long end) {
        super(start, end);
    }
}
