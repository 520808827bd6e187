package app.launcher;

/**
 * Told of each clock tick (the current time in milliseconds); HomeScreen refreshes its clock
 * item on it while it is the current screen. A ClockWidget listener: its ticks arrive here.
 */
public interface ClockTickListener extends WeatherProvider {
    void onTimeTick(long time);

    @Override
    default void refreshAt(long time) {
        onTimeTick(time);
    }
}
