package app.launcher;

import android.content.Context;

/**
 * The location service the weather sheet asks for a fix, built by ContextBindingFactory from the
 * scope's Context and AppRepository. Its suspend calls (LocationContinuation2's load, LocationRequest's
 * fetch, LocationWeatherLoader's getLastLocation/requestLocation) show in no file and are open.
 */
public final class ContextBinding {
    public final Context context;
    public final AppRepository appRepository;

    public ContextBinding(Context context, AppRepository appRepository) {
        this.context = context;
        this.appRepository = appRepository;
    }
}
