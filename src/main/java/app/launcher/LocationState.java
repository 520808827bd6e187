package app.launcher;

import android.location.Address;
import java.util.Locale;

/**
 * The weather location as last resolved (WeatherRepository stores it; the fixed-location dialog shows it): its
 * coordinates and, once geocoded, its address.
 */
public final class LocationState {
    public final double longitude;
    public final double latitude;
    public Address address;

    public LocationState(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** The label shown when no address line is known: the coordinates, latitude first. */
    public final String getFallbackLabel() {
        return String.format(Locale.ROOT, "%.2f, %.2f", latitude, longitude);
    }

    /** The place's name when no address is formatted (LocationWeatherLoader): the fallback label. */
    public final String name() {
        return getFallbackLabel();
    }
}
