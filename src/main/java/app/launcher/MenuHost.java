package app.launcher;

import android.content.Context;

/**
 * The menu item wrapper an action provider wrapper belongs to; it supplies the context the
 * providers it wraps are built with.
 */
public class MenuHost {
    public final Context context;

    public MenuHost(Context context) {
        this.context = context;
    }
}
