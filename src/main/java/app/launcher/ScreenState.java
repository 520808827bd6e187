/*
 * Gathers nineteen parts into one value of public final fields, each assigned once in the
 * constructor. No method combines or checks them; every consumer reads the field it needs
 * directly. The constructor takes its parameters in the same order as the fields, so a new part
 * needs a field, a parameter and an assignment in matching places.
 */
package app.launcher;

import launcher.LookState;

/**
 * The registry's screen state (ScreenStateMapper builds it from the scope, ComponentFactory hands it to the
 * ScreenComponent): the nineteen parts a screen of the launcher is built with, in the mapper's order.
 */
public final class ScreenState {
    public final ScreenHost host;
    public final DeviceChecks deviceChecks;
    public final ScreenStateSource source;
    public final FilterModel filterModel;
    public final SortModel sortModel;
    public final Tagged tagged;
    /**
     * Typed DiModuleB and kept under the name notificationAccess; no code here reads it.
     */
    public final DiModuleB notificationAccess;
    public final HostController hostController;
    public final Flagged flagged;
    public final AppRepository appRepository;
    /**
     * The screen's theme part, typed LookState.
     */
    public final LookState theme;
    public final AnalyticsSettings analyticsSettings;
    public final UploadState uploadState;
    /**
     * A Navigator, a separate type from the ScreenNavigator that ScreenComponent holds beside this
     * state, so each is reached through its own field.
     */
    public final Navigator navigator;
    public final DialogHost dialogHost;
    public final MorningModeManager morningModeManager;
    public final MorningModeScheduler morningModeScheduler;
    /**
     * Typed Repository, a separate declared type from the AppRepository field above.
     */
    public final Repository searchRepository;
    public final SettingsLoader settingsLoader;

    /**
     * Assigns every argument unchanged with no null check, so a missing part surfaces only when it
     * is used. The declared parameter types all differ, which turns most misordered calls into
     * compile errors.
     */
    public ScreenState(ScreenHost host, DeviceChecks deviceChecks, ScreenStateSource source, FilterModel filterModel,
                       SortModel sortModel, Tagged tagged, DiModuleB notificationAccess, HostController hostController,
                       Flagged flagged, AppRepository appRepository, LookState theme, AnalyticsSettings analyticsSettings,
                       UploadState uploadState, Navigator navigator, DialogHost dialogHost, MorningModeManager morningModeManager,
                       MorningModeScheduler morningModeScheduler, Repository searchRepository, SettingsLoader settingsLoader) {
        this.host = host;
        this.deviceChecks = deviceChecks;
        this.source = source;
        this.filterModel = filterModel;
        this.sortModel = sortModel;
        this.tagged = tagged;
        this.notificationAccess = notificationAccess;
        this.hostController = hostController;
        this.flagged = flagged;
        this.appRepository = appRepository;
        this.theme = theme;
        this.analyticsSettings = analyticsSettings;
        this.uploadState = uploadState;
        this.navigator = navigator;
        this.dialogHost = dialogHost;
        this.morningModeManager = morningModeManager;
        this.morningModeScheduler = morningModeScheduler;
        this.searchRepository = searchRepository;
        this.settingsLoader = settingsLoader;
    }
}
