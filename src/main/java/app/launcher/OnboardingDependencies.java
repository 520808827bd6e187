/*
 * Groups the ten collaborators that onboarding code needs into one holder with public final
 * fields.
 */
package app.launcher;

public final class OnboardingDependencies {
    public final CoroutineScopeHolder permissions;
    public final ActivityNavigator context;
    public final SettingsStore settings;
    public final IconLoader2 linkOpener;
    public final IconPackSource listener;
    public final SettingsHolder dialogs;
    public final Navigator navigator;
    public final Preferences preferences;
    public final IconPackLoader resources;
    public final HostContext searchState;
    /**
     * Parameters are stored into fields with different names: preferenceProvider goes to settings,
     * statefulActivity to context, navBarIconHandler to listener, dialogHandler to dialogs,
     * launcherModel to navigator, permissionRequester to preferences, launcherCoroutineScope to
     * permissions, packageRequester to searchState and librarySearchHandler to resources, so
     * callers must follow the parameter order.
     */
    public OnboardingDependencies(final SettingsStore preferenceProvider, final ActivityNavigator statefulActivity, final IconPackSource navBarIconHandler, final IconLoader2 linkOpener, final SettingsHolder dialogHandler, final Navigator launcherModel, final Preferences permissionRequester, final CoroutineScopeHolder launcherCoroutineScope, final HostContext packageRequester, final IconPackLoader librarySearchHandler) {
        this.settings = preferenceProvider;
        this.context = statefulActivity;
        this.listener = navBarIconHandler;
        this.linkOpener = linkOpener;
        this.dialogs = dialogHandler;
        this.navigator = launcherModel;
        this.preferences = permissionRequester;
        this.permissions = launcherCoroutineScope;
        this.searchState = packageRequester;
        this.resources = librarySearchHandler;
    }
}
