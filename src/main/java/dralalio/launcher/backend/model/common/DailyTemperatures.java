/*
 * Holds six float temperatures for one day, fixed at construction. It defines no serializer,
 * equals or hashCode, so two instances with the same values still compare unequal.
 */
package dralalio.launcher.backend.model.common;

/**
 * One day's six temperature readings (DailyWeatherDataPoint.temperatures).
 */
public final class DailyTemperatures {
    public final float morning;
    public final float day;
    public final float evening;
    public final float night;
    public final float low;
    public final float high;

    public DailyTemperatures(float morning, float day, float evening, float night, float low, float high) {
        this.morning = morning;
        this.day = day;
        this.evening = evening;
        this.night = night;
        this.low = low;
        this.high = high;
    }
}
