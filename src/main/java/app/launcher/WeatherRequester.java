package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The context and preferences the weather requests run with (DeviceIdLoader keeps the device id in
 * these preferences).
 */
public final class WeatherRequester {
    public final Context context;
    public final SharedPreferences preferences;

    public WeatherRequester(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
