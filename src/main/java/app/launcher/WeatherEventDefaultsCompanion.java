package app.launcher;

/**
 * WeatherEventDefaults' companion, one shared instance; no member is used through it.
 */
public final class WeatherEventDefaultsCompanion {
    public static final WeatherEventDefaultsCompanion INSTANCE = new WeatherEventDefaultsCompanion();

    private WeatherEventDefaultsCompanion() {
    }
}
