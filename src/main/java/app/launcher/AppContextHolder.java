/*
 * Holds one Context, alongside a shared companion instance created when the class loads.
 */
package app.launcher;

import android.content.Context;

public final class AppContextHolder {

    public static final ContextCompanion Companion = new ContextCompanion();
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
