package app.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Produces a device identifier from a persisted random UUID and the Android ID.
 */
public final class DeviceIdLoader extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {
    public final WeatherRequester storage;

    public DeviceIdLoader(WeatherRequester storage, lPvflJ7MHAzn continuation) {
        super(2, continuation);

        this.storage = storage;
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object coroutineScope, Object continuation) {
        return ((DeviceIdLoader) pBJSbLlrmbyyqrfr3OZoiBXeIgV((CoroutineScope2) coroutineScope, (lPvflJ7MHAzn) continuation)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }

    /**
     * Combines a persisted random UUID with the Android ID.
     */
    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        ResultHelper.checkResult(obj);
        WeatherRequester storage = this.storage;

        Context context = storage.context;
        SharedPreferences preferences = storage.preferences;
        // On first run a new random UUID is stored, so later calls reuse the same value; apply
        // writes it asynchronously.
        String storedDeviceId = preferences.getString("dralalio.launcher.key.srk3hJ8LmM", null);
        if (storedDeviceId == null) {
            storedDeviceId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("dralalio.launcher.key.srk3hJ8LmM", storedDeviceId);

            editor.apply();
        }

        ContentResolver contentResolver = context.getContentResolver();
        // The Android ID is read on every call and is not cached; it is combined with the stored
        // value rather than replacing it.
        String androidId = Settings.Secure.getString(contentResolver, "android_id");
        return Utils.deriveId(storedDeviceId, androidId);
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object obj, lPvflJ7MHAzn completion) {
        return new DeviceIdLoader(this.storage, completion);
    }
}
