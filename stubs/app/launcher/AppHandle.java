package app.launcher;

import android.content.Context;

/**
 * Stand-in for the Firebase app, which no registry serves: the one per process, initialized with
 * the application context the first time the analytics SDK is given a context.
 */
public final class AppHandle {
    public static final AppHandle INSTANCE = new AppHandle();

    public volatile Context context;

    private AppHandle() {
    }

    public static AppHandle initialize(Context context) {
        if (INSTANCE.context == null) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return INSTANCE;
    }

    /** Throws IllegalStateException while the app has not been initialized. */
    public void ensureActive() {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
    }
}
