package app.launcher;

/**
 * One precipitation stretch as WeatherData hands it out: the icon (mode), the temperature (velocityX),
 * the probability of precipitation, whether it rains, and its start and end times (startTime, duration = the end time).
 */
public final class ScrollState2 {
    public final int mode;
    public final float velocityX;
    public final float probability;
    public final boolean raining;
    public final long startTime;
    public final long duration;

    public ScrollState2(int mode, float velocityX, float probability, boolean raining, long startTime, long duration) {
        this.mode = mode;
        this.velocityX = velocityX;
        this.probability = probability;
        this.raining = raining;
        this.startTime = startTime;
        this.duration = duration;
    }
}
