package app.launcher;

/**
 * Time helpers.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Whether {@code timeMillis} lies less than {@code durationMillis} before now. */
    public static boolean isWithin(long timeMillis, long durationMillis) {
        return System.currentTimeMillis() - timeMillis < durationMillis;
    }
}
