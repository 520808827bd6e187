package app.launcher;

import launcher.LookState;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final SharedPreferences preferences;
    public final AppRepository repository;
    public final ActionHandler actionHandler;
    public final UsageStatsRepository sessionStore;

    public SettingsStore(SharedPreferences preferences, AppRepository repository, UsageStatsRepository sessionStore, MemoryCache memoryCache, LookState themeViewModel, ScreenHost screenHost, PopupWidgetController popupController, LayoutState layoutState, ActionHandler actionHandler) {
        this.preferences = preferences;
        this.repository = repository;
        this.sessionStore = sessionStore;
        this.memoryCache = memoryCache;
        this.themeViewModel = themeViewModel;
        this.screenHost = screenHost;
        this.popupController = popupController;
        this.layoutState = layoutState;
        this.actionHandler = actionHandler;
    }

    public final MemoryCache memoryCache;
    public final PopupWidgetController popupController;
    public final LayoutState layoutState;
    public final LookState themeViewModel;
    public final ScreenHost screenHost;

    /** Whether the store is in its active (foreground) state; LauncherStartup clears it at start. */
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
