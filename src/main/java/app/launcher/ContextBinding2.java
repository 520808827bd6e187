/*
 * Pairs a Context with an IconPackLoader in two final public fields set by the constructor.
 */
package app.launcher;

import android.content.Context;

public final class ContextBinding2 {
    public final Context context;
    public final IconPackLoader settings;

    public ContextBinding2(final Context context, final IconPackLoader settings) {
        this.settings = settings;
        this.context = context;
    }
}
