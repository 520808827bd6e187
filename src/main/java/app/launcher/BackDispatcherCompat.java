package app.launcher;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * R8's API 33 outline of OnBackInvokedDispatcher calls.
 */
public final class BackDispatcherCompat {
    private BackDispatcherCompat() {
    }

    /** Registers the callback at the default priority, as androidx.activity's dispatcher does. */
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
