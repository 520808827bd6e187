package app.launcher;

/** The companion object of WeatherData (no members are read). */
public final class WeatherDataCompanion {
}
