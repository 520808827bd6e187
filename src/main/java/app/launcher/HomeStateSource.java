package app.launcher;

/**
 * The home screen's state source as the registry hands it out; ClockWidget casts it to
 * HomeStateHost to register for state callbacks.
 */
public interface HomeStateSource {
}
