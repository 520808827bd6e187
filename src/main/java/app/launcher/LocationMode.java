package app.launcher;

/**
 * The weather location sheet's choices (WeatherSuspendTask kind 0): the device's location, or a fixed
 * place the user picks.
 */
public enum LocationMode {
    DYNAMIC,
    FIXED
}
