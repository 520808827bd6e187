package app.launcher;

/**
 * An entry Limiter mode 10 orders by time, earliest first.
 */
public class TimedEntry {
    public final long time;

    public TimedEntry(long time) {
        this.time = time;
    }
}
