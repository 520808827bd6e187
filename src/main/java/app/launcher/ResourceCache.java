/*
 * Holds a theme provider and an initially empty raw HashMap; the Context argument is not kept.
 */
package app.launcher;

import android.content.Context;

import java.util.HashMap;

public final class ResourceCache {
    public final ThemeProvider2 provider;
    public final HashMap entries = new HashMap();

    public ResourceCache(Context context, ThemeProvider2 provider) {
        super();
        this.provider = provider;
    }
}
