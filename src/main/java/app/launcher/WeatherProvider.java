package app.launcher;

/**
 * A ClockWidget listener (the weather repository): told the current time on every clock tick.
 */
public interface WeatherProvider {
    void refreshAt(long time);
}
