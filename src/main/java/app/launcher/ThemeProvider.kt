package app.launcher

/**
 * The weather service client (Koin's ThemeProvider binding): fetches the forecast for a location in a
 * language. [WeatherClient] (the backend's `weather2` call) implements it.
 */
interface ThemeProvider {
    suspend fun fetchWeather(location: GeoPoint, language: String): WeatherData
}
