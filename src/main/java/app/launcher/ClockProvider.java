package app.launcher;

/**
 * Supplies the clock a timestamp is taken against.
 */
public interface ClockProvider {
    Object getClock();
}
