package app.launcher;

/**
 * Told of each clock tick (the current time in milliseconds); HomeScreen refreshes its clock
 * item on it while it is the current screen.
 */
public interface ClockTickListener {
    void onTimeTick(long time);
}
