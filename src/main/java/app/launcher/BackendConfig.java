package app.launcher;

import android.content.Context;

/**
 * What every transport backend is built with (BackendRegistry hands it to each backend it creates): the
 * application context and the two clocks, wall time and monotonic time.
 */
public final class BackendConfig {
    public final Context context;
    public final Clock settings;
    public final Clock cache;

    public BackendConfig(Context context, Clock settings, Clock cache) {
        this.context = context;
        this.settings = settings;
        this.cache = cache;
    }
}
