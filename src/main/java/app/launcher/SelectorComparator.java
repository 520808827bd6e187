/*
 * Compares two weather data points by timestamp in ascending order; the kind chosen at
 * construction decides whether both are cast as hourly or as minutely points.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint;

import java.util.Comparator;

/** Orders weather points by their time: kind 21 hourly points, 22 minutely points (WeatherData). */
public final class SelectorComparator implements Comparator {
    public final int kind;

    public SelectorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 21:
                return Long.compare(((HourlyWeatherDataPoint) a).timestampMillis, ((HourlyWeatherDataPoint) b).timestampMillis);
            case 22:
                return Long.compare(((MinutelyWeatherDataPoint) a).timestampMillis, ((MinutelyWeatherDataPoint) b).timestampMillis);
            default:
                // Any kind other than 21 or 22 fails on the first comparison, not at construction.
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
