package app.launcher;

/**
 * An immutable location snapshot.
 */
public final class LocationFix {

    /**
     * Time at which the fix was obtained.
     */
    public final long timestampMillis;

    /**
     * Status of the location provider.
     */
    public final LocationStatus status;

    /**
     * The location source that provided this fix.
     */
    public final LocationSource source;

    /**
     * Latitude of the fix.
     */
    public final double latitude;

    /**
     * Longitude of the fix.
     */
    public final double longitude;

    /**
     * The estimated accuracy of the fix.
     */
    public final int accuracy;

    /**
     * Stores the values as given, with no range checks on latitude, longitude or accuracy.
     */
    public LocationFix(long timestampMillis, LocationStatus status, LocationSource source, double latitude, double longitude, int accuracy) {
        this.timestampMillis = timestampMillis;
        this.status = status;
        this.source = source;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
