package app.launcher;

import launcher.LookState;
import android.content.SharedPreferences;

public final class SettingsStore implements LauncherHost {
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

    /** The stored settings the screens read: the blacklist is the store's hidden apps (IconsOverviewPage). */
    public final SettingsState getState() {
        launcher.WidgetStateStore store = (launcher.WidgetStateStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppMapHolder.class), null);
        return new SettingsState(IconScreenApps.load(((android.content.Context) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(android.content.Context.class), null)).getPackageManager(), store, true));
    }

    // As a screen's LauncherHost (SearchBar, selection screens): the theme's context.
    @Override
    public android.content.Context getContext() {
        return this.themeViewModel.getContext();
    }

    @Override
    public AppRepository getRepository() {
        return this.repository;
    }

    // The apps a selection screen suggests first: the ones on the home screen.
    @Override
    public AppSuggestionProvider getSuggestionProvider() {
        return () -> this.repository instanceof AppRepositoryImpl
                ? new java.util.ArrayList<launcher.PackageInfoBase>(((AppRepositoryImpl) this.repository).homeItems.getValue())
                : java.util.Collections.<launcher.PackageInfoBase>emptyList();
    }
}
