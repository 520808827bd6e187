package app.launcher;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * A settings screen: its key (null for the root), title/summary/icon resources (0 when none), whether it is on by default,
 * and its entries (preference items and sub-screens, in order). The root screen (SettingsActivity's) keeps its activity.
 */
public final class PrefScreen {
    public final Context context;
    public final String key;
    public final int title;
    public final int summary;
    public final int icon;
    public final boolean enabledByDefault;
    public final List items;

    /** The root screen of {@code context}'s settings; PrefBuilder adds its entries. */
    public PrefScreen(Context context) {
        this(context, null, 0, 0, 0, true, new ArrayList());
    }

    public PrefScreen(Context context, String key, int title, int summary, int icon, boolean enabledByDefault, List items) {
        this.context = context;
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.enabledByDefault = enabledByDefault;
        this.items = items;
    }
}
