package app.launcher;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;

/**
 * Builds the window info tracker, a shared value provider and a guard once, when the model is
 * created.
 */
public final class StateModel {
    public final Context context;
    public final WindowInfoTracker cache;
    public final ValueProvider sharedHolder;
    public final Guard guard;
    public Boolean enabled;

    public StateModel(Context context) {
        this.context = context;
        // The window library's tracker: the extensions backend where present, else the sidecar one.
        this.cache = WindowInfoTracker.getOrCreate(context);
        this.sharedHolder = ValueProviders.create(3, new LauncherSuspendLambda(7, this));
        this.guard = new Guard();
    }
}
