package app.launcher;

/**
 * One stretch of the next half hour from the minutely forecast (WeatherData): its start and end, and the highest
 * precipitation seen while it rained (0 for a dry stretch, so raining is intensity > 0).
 */
public final class PrecipitationInterval {
    public final long startTime;
    public final long endTime;
    public final float intensity;
    public final Boolean raining;

    public PrecipitationInterval(long startTime, long endTime, float intensity) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.intensity = intensity;
        this.raining = Boolean.valueOf(intensity > 0.0f);
    }
}
