package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The digital wellbeing initiative: the user's opt-in to advanced usage analytics and the usage
 * report uploads it allows. The registry builds it from twelve dependencies (RepositoryFactory2).
 */
public final class UploadState {
    public final Context context;
    public final SharedPreferences preferences;
    // The settings store whose allow_usage_report_* switches UsageReportUploader reads.
    public final PreferenceStore settings;
    public final ConstantsHolder permissionChecker;
    public final LocationCache locationCache;
    public final ProBadgeTracker proBadgeTracker;
    public final AnalyticsSettings analyticsSettings;
    public final ProStore consentManager;
    public final AppRepository appRepository;
    public final ServiceDependency serviceDependency;
    public final ComponentDependency componentDependency;
    // The ErrorHandler (getErrorReporter).
    public final Object errorHandler;

    public UploadState(Context context, SharedPreferences preferences, PreferenceStore settings,
            ConstantsHolder permissionChecker, LocationCache locationCache, ProBadgeTracker proBadgeTracker,
            AnalyticsSettings analyticsSettings, ProStore consentManager, AppRepository appRepository,
            ServiceDependency serviceDependency, ComponentDependency componentDependency, Object errorHandler) {
        this.context = context;
        this.preferences = preferences;
        this.settings = settings;
        this.permissionChecker = permissionChecker;
        this.locationCache = locationCache;
        this.proBadgeTracker = proBadgeTracker;
        this.analyticsSettings = analyticsSettings;
        this.consentManager = consentManager;
        this.appRepository = appRepository;
        this.serviceDependency = serviceDependency;
        this.componentDependency = componentDependency;
        this.errorHandler = errorHandler;
    }

    // The usage stats home widget while it is shown (it sets itself here); WidgetSettingsManager refreshes it.
    public Refreshable usageStatsWidget;

    /** Whether the user joined the wellbeing initiative (the settings row AnalyticsPrefsAction writes). */
    public final boolean isOptedIn() {
        return preferences.getBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", false);
    }

    // The upload policy UsageReportUploader checks with the opt-in.
    public final Policy policy = new Policy();

    /** Uploads are allowed while the backend client is not blocked by a required app update. */
    public final class Policy {
        public boolean isAllowed() {
            return !((ApiClient) locationCache).getSettings().getUpdateRequired();
        }
    }

    // The ErrorHandler (LauncherActionContinuation kind 7 reports a failed data request to it).
    public final ErrorHandler getErrorReporter() {
        return (ErrorHandler) this.errorHandler;
    }

    // Where the data request's result dialogs are shown: the ErrorHandler's dialog manager.
    public final DialogManager getDialogHost() {
        return getErrorReporter().reporter;
    }

    // The data request (LauncherActionContinuation kind 7): BackendCalls.kt's requestTakeout.
    public final Object requestTakeout(kotlin.coroutines.Continuation<?> continuation) {
        return BackendCallsKt.requestTakeout(this, (kotlin.coroutines.Continuation) continuation);
    }
}
