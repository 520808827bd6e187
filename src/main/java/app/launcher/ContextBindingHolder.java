package app.launcher;

import android.content.Context;

/**
 * What ContextBindingLambda binds: the Context and the Analytics resolved in its scope, held
 * together.
 */
public final class ContextBindingHolder {
    public final Context context;
    public final Analytics analytics;

    public ContextBindingHolder(Context context, Analytics analytics) {
        this.context = context;
        this.analytics = analytics;
    }
}
