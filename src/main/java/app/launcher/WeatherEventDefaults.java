package app.launcher;

/**
 * Exposes the shared companion instance as a constant.
 */
public interface WeatherEventDefaults {

    WeatherEventDefaultsCompanion Companion = WeatherEventDefaultsCompanion.INSTANCE;
}
