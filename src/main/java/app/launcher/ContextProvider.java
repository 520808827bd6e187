package app.launcher;

import android.content.Context;

/**
 * The application context together with the ContextDependency resolved beside it (made by
 * ContextProviderFactory, passed to WidgetSettingsManager).
 */
public final class ContextProvider {
    public final Context context;
    public final ContextDependency dependency;

    public ContextProvider(Context context, ContextDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
