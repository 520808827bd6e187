package app.launcher;

import java.util.TimeZone;

/**
 * Time zones the app formats dates in.
 */
public final class TimeZoneConstants {
    public static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private TimeZoneConstants() {
    }
}
