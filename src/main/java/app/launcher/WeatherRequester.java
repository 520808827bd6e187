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

    /** The device id (DeviceIdLoader: the stored random id with the Android ID), as a purchase call sends it. */
    public String execute() {
        return (String) new DeviceIdLoader(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
