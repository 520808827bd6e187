/*
 * Static helpers that cast untyped objects to the platform back-invocation types. registerCallback
 * wraps a Runnable in BackInvokedRunnable, registers the wrapper through BackDispatcherCompat and
 * returns it. Callers keep that wrapper to pass later to unregisterCallback.
 */
package app.launcher;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokedUtils {

    /**
     * Both arguments must really be a dispatcher and a callback, or the casts throw
     * ClassCastException.
     */
    public static void unregisterCallback(Object object, Object callback) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) object;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static OnBackInvokedCallback registerCallback(Object object, Runnable callback) {
        // A null callback fails here, before any wrapper is built or registered.
        Objects.requireNonNull(callback);
        BackInvokedRunnable backCallback = new BackInvokedRunnable(callback, 0);
        BackDispatcherCompat.register((OnBackInvokedDispatcher) object, backCallback);
        return backCallback;
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
