/*
 * Coroutine body that returns a device identifier made by joining a random UUID, kept in the
 * WeatherRequester's shared preferences, with the Settings.Secure android_id. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, and nothing in that body suspends.
 */
package app.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeatherRequester storage;

    public DeviceIdLoader(WeatherRequester storage, Continuation continuation) {
        super(2, continuation);

        this.storage = storage;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeviceIdLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Combines a persisted random UUID with the Android ID.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure result.
        ResultHelper.throwOnFailure(obj);
        WeatherRequester storage = this.storage;

        Context context = storage.context;
        SharedPreferences preferences = storage.preferences;
        String storedDeviceId = preferences.getString("dralalio.launcher.key.srk3hJ8LmM", null);
        // Only the first call generates and stores a UUID. Later calls read the same value back,
        // so the first part stays the same until the preference is removed.
        if (storedDeviceId == null) {
            storedDeviceId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preferences.edit();

            editor.putString("dralalio.launcher.key.srk3hJ8LmM", storedDeviceId);

            // apply writes asynchronously, so the new UUID is returned without waiting for it to
            // reach disk.
            editor.apply();
        }

        ContentResolver contentResolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(contentResolver, "android_id");
        return Utils.concatStrings(storedDeviceId, androidId);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeviceIdLoader(this.storage, completion);
    }
}
