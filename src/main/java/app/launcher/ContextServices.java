package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Looks up a system service by its class (SensorManager, ...); null when the device has none.
 */
public final class ContextServices {
    private ContextServices() {
    }

    public static Object getService(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
