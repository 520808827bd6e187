/*
 * Groups an Analytics, a LayoutState, an IconPackLoader, the PackageManager and a Context into one
 * object so they can be passed together. Its fields are final and set only by the constructor.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

public final class LauncherEnvironment {
    public final Analytics scope;
    public final LayoutState dispatcher;
    public final IconPackLoader handler;
    public final PackageManager packageManager;
    public final Context context;


    public LauncherEnvironment(Analytics analytics, LayoutState layoutState, IconPackLoader providerCache, PackageManager packageManager, Context context) {
        this.scope = analytics;
        this.dispatcher = layoutState;
        this.handler = providerCache;
        this.packageManager = packageManager;
        this.context = context;
    }
}
