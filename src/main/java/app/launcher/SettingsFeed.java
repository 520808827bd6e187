package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import b.Feed;
import launcher.PackageInfoBase;

/**
 * FeedStore's hidden-apps section (source 0): the apps the user took off the list. Search matches
 * the app model's listed apps and its shortcuts first (mainItems: pinned ones in the model's order, then the apps'
 * own shortcuts that the drawer doesn't list) and then the hidden apps: the
 * ones in this section and the ones the model itself keeps unlisted (extraItems, shown as hidden);
 * it is enabled once it holds an app.
 */
public final class SettingsFeed extends Feed {
    public final FeedStore store;
    public final AppMapHolder registry;
    public final SharedPreferences prefs;

    public SettingsFeed(FeedStore store, AppMapHolder registry, SharedPreferences prefs) {
        super(store, 0, 0, null, null, 24);
        this.store = store;
        this.registry = registry;
        this.prefs = prefs;
    }

    public final boolean isEnabled() {
        return hasItems();
    }

    public final void remove(PackageInfoBase item) {
        removeItem(item);
    }

    public final List mainItems() {
        ArrayList out = new ArrayList();
        for (Object item : ((launcher.WidgetStateStore) this.registry).getSortedApps()) {
            if (!(item instanceof PackageInfoBase) || !containsItem((PackageInfoBase) item)) {
                out.add(item);
            }
        }
        for (Object shortcut : ((launcher.WidgetStateStore) this.registry).getShortcutsCopy()) {
            if (!((DialogHandle) shortcut).isPinned() && ((DialogHandle) shortcut).isVisible()) {
                out.add(shortcut);
            }
        }
        return out;
    }

    public final List extraItems() {
        ArrayList out = new ArrayList();
        for (Object item : getCurrentItems()) {
            out.add(item);
        }
        for (IconPackInfo app : ((launcher.WidgetStateStore) this.registry).slots) {
            if (app != null && !app.isVisible() && !out.contains(app)) {
                out.add(app);
            }
        }
        return out;
    }
}
