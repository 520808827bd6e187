package app.launcher;

import android.content.Context;

/**
 * The registry's pairing of the application context with the notification-dots state
 * (ContextDefinition builds it).
 */
public final class ContextInstance {
    public final Context context;
    public final ToggleModel toggleModel;

    public ContextInstance(Context context, ToggleModel toggleModel) {
        this.context = context;
        this.toggleModel = toggleModel;
    }
}
