/*
 * Exposes one field of a current-weather data point as a zero-argument Kotlin function. invoke
 * hands off to getTemperatureValue, which reads the chosen field on every call rather than caching
 * it.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

/**
 * Kind 0 yields the data point's temperature as a Float. Every other kind yields
 * precipitation.
 */
public final class CurrentWeatherFloatProvider extends NumberedBase implements kotlin.jvm.functions.Function0 {

    public final CurrentWeatherDataPoint dataPoint;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getTemperatureValue();
            default:
                return getTemperatureValue();
        }
    }

    /**
     * Picks the field by kind on each call and boxes it with Float.valueOf; kind 7, say, falls to
     * default and reads precipitation.
     */
    public final Float getTemperatureValue() {
        CurrentWeatherDataPoint currentWeatherDataPoint;
        switch (this.kind) {
            case 0:
                currentWeatherDataPoint = this.dataPoint;
                return Float.valueOf(currentWeatherDataPoint.temperature);
            default:
                currentWeatherDataPoint = this.dataPoint;
                return Float.valueOf(currentWeatherDataPoint.precipitation);
        }
    }

    public CurrentWeatherFloatProvider(CurrentWeatherDataPoint currentWeatherDataPoint, int i) {
        super(0);
        this.kind = i;
        this.dataPoint = currentWeatherDataPoint;
    }
}
