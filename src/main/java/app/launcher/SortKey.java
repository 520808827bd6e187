package app.launcher;

import android.content.Context;

/**
 * Registry type handed to the app list and shortcut builders (ComponentContext, AppComponents3,
 * AppListLoader, ActivityUpdater, ...).
 */
public final class SortKey {
    // what an ItemBuilder is built with (DialogContinuation kind 12 rebuilds the app rows with them)
    public final Context context;
    public final LoadCallbacks callbacks;
    public final IconPackLoader iconPackLoader;
    public final IconLoader2 iconLoader;
    public final IconShapeSettings shapeSettings;
    public final ChangeListener changeListener;
    public final ContextWrapperService contextWrapper;
    public final ProBadgeTracker badgeTracker;
    public final CustomIconDao iconDao;

    public SortKey(Context context, LoadCallbacks callbacks, IconPackLoader iconPackLoader, IconLoader2 iconLoader,
                   IconShapeSettings shapeSettings, ChangeListener changeListener, ContextWrapperService contextWrapper,
                   ProBadgeTracker badgeTracker, CustomIconDao iconDao) {
        this.context = context;
        this.callbacks = callbacks;
        this.iconPackLoader = iconPackLoader;
        this.iconLoader = iconLoader;
        this.shapeSettings = shapeSettings;
        this.changeListener = changeListener;
        this.contextWrapper = contextWrapper;
        this.badgeTracker = badgeTracker;
        this.iconDao = iconDao;
    }

    /** A new ItemBuilder from these dependencies (the provider AppListLoader and the icon sync take builders from). */
    public final ItemBuilder get() {
        return new ItemBuilder(context, callbacks, iconPackLoader, iconLoader, shapeSettings, changeListener, contextWrapper,
                badgeTracker, iconDao, System.currentTimeMillis());
    }

    /**
     * The item builder over these sources (ActivityUpdater's lazy entry factory); the items it builds are installed now.
     */
    public final ItemBuilder load() {
        return new ItemBuilder(this.context, this.callbacks, this.iconPackLoader, this.iconLoader, this.shapeSettings,
                this.changeListener, this.contextWrapper, this.badgeTracker, this.iconDao, System.currentTimeMillis());
    }

    /** The same builder under the name DialogContinuation's collapse toggle reads (AppShortcutItem.sortOrder). */
    public final ItemBuilder getBuilder() {
        return load();
    }
}
