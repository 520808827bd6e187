package app.launcher;

import android.content.Context;

/**
 * The icon source IconRendererImpl builds the dots icon pack manager from (its context and
 * icon pack settings).
 */
public class IconPackRepository implements IconStore {
    public final Context context;
    public final IconPackInit settings;

    public IconPackRepository(Context context, IconPackInit settings) {
        this.context = context;
        this.settings = settings;
    }
}
