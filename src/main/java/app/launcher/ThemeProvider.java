package app.launcher;

/**
 * The weather service client (Koin's ThemeProvider binding): fetches the forecast for a location in a
 * language. The network module that talks to the weather server implements it.
 */
public interface ThemeProvider {
    WeatherData fetchWeather(GeoPoint location, String language);
}
