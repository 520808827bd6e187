package app.launcher;

import android.content.Context;

/**
 * DeferredFactory's kind 2 product: the context and name it was asked for (ScreenHost keeps one
 * as homeDataSource).
 */
public final class ResourceProvider {
    public final Context context;
    public final String name;

    public ResourceProvider(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
