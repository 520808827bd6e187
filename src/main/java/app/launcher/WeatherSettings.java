package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** The weather preferences: units, the stored (or dynamically found) location, and the desktop widget switch. */
public final class WeatherSettings {
    public static final String KEY_METRIC = "dralalio.launcher.key.USE_METRIC_UNITS";
    public static final String KEY_LATITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LAT";
    public static final String KEY_LONGITUDE = "dralalio.launcher.key.WEATHER_LOCATION_LONG";
    public static final String KEY_DYNAMIC = "dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC";
    public static final String KEY_TIMESTAMP = "dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP";
    public static final String KEY_SHOW_ON_DESKTOP = "dralalio.launcher.key.WEATHER_SHOW_ON_DESKTOP";

    public final Context context;
    public final SharedPreferences preferences;

    public WeatherSettings(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Metric unless the user chose otherwise; the default follows the locale (imperial in the US, Liberia and Myanmar). */
    public boolean isMetric() {
        String country = Locale.getDefault().getCountry();
        boolean imperialLocale = "US".equals(country) || "LR".equals(country) || "MM".equals(country);
        return preferences.getBoolean(KEY_METRIC, !imperialLocale);
    }

    public boolean getUnits() {
        return isMetric();
    }

    public boolean showOnDesktop() {
        return preferences.getBoolean(KEY_SHOW_ON_DESKTOP, false);
    }

    public boolean isDynamicLocation() {
        return preferences.getBoolean(KEY_DYNAMIC, false);
    }

    /** The stored location, or null when none is stored. */
    public GeoPoint getLocation() {
        if (!preferences.contains(KEY_LATITUDE) || !preferences.contains(KEY_LONGITUDE)) {
            return null;
        }
        return new GeoPoint(Double.longBitsToDouble(preferences.getLong(KEY_LATITUDE, 0L)),
                Double.longBitsToDouble(preferences.getLong(KEY_LONGITUDE, 0L)));
    }

    /** Stores a location (dynamic: found from the device's position) with the time it was stored. */
    public void storeLocationState(LocationState state, boolean dynamic) {
        preferences.edit()
                .putLong(KEY_LATITUDE, Double.doubleToRawLongBits(state.latitude))
                .putLong(KEY_LONGITUDE, Double.doubleToRawLongBits(state.longitude))
                .putBoolean(KEY_DYNAMIC, dynamic)
                .putLong(KEY_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    /** Forgets the stored location. */
    public void resetLocation() {
        preferences.edit().remove(KEY_LATITUDE).remove(KEY_LONGITUDE).remove(KEY_TIMESTAMP).apply();
    }

    /** Forgets a dynamically found location, so the next fetch finds it again. */
    public void clearLocationCache() {
        if (isDynamicLocation()) {
            resetLocation();
        }
    }

    /** Forgets the stored location (the "clearlocation" secret command). */
    public void clearLocation() {
        resetLocation();
    }
}
