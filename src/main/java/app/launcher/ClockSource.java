package app.launcher;

/**
 * The home clock as the registry hands it out (ClockWidget implements it; AppServices holds one).
 */
public interface ClockSource {
}
