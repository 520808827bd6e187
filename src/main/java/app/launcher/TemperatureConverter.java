package app.launcher;

/**
 * Converts a Celsius reading to Fahrenheit (as HourlyWeatherDataPoint.temperatureImperial does).
 */
public final class TemperatureConverter {
    private TemperatureConverter() {
    }

    public static float convert(float celsius) {
        return celsius * 1.8f + 32.0f;
    }
}
