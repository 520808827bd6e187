package app.launcher;

/**
 * A source of the current time in milliseconds (TimeSource picks the time base).
 */
public interface Clock {
    long now();
}
