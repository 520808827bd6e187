package app.launcher;

/**
 * The usage-survey component (the phone-overuse survey and its event records): its context, scope,
 * preferences, usage stats, dialog host, scope and on/off switch (PreferenceStoreHolder holds it).
 */
public class AppComponent {
    public android.content.Context context;
    public android.content.SharedPreferences preferences;
    /** The usage stats the survey reads (the registry's UsageStatsSource). */
    public UsageStatsRepository usageRepository;
    /** Shows the survey's dialogs. */
    public DialogManager dialogHost;
    /** The scope the survey's own coroutines run on. */
    public kotlinx.coroutines.CoroutineScope scope;
    /** The survey's on/off switch (CallbackFunction's survey click turns it off). */
    public SurveySettings state;

    public AppComponent() {
    }

    public AppComponent(android.content.Context context, android.content.SharedPreferences preferences, UsageStatsRepository usageRepository,
            DialogManager dialogHost, kotlinx.coroutines.CoroutineScope scope) {
        this.context = context;
        this.preferences = preferences;
        this.usageRepository = usageRepository;
        this.dialogHost = dialogHost;
        this.scope = scope;
        this.state = new SurveySettings(preferences);
    }

    /**
     * The phone-overuse survey (runOveruseSurvey, after the usage dialog): its card shows (SurveySettings' switch on, which
     * PhoneOveruseSurveyCardProvider listens to) and, once the usage dialog is closed, its sheet (SurveyPage), whose answer
     * is stored with the average use a day.
     */
    public final void showSurvey(long avgPhoneUsage) {
        // The switch is set before its stored value, so the card source asked on the change reads it on.
        this.state.setEnabled(true);
        dralalio.launcher.dialog.DialogManagerImpl manager = (dralalio.launcher.dialog.DialogManagerImpl) this.dialogHost;
        SurveyPage survey = new SurveyPage(this.context.getString(dralalio.launcher.R.string.survey_phone_overuse_title),
                this.context.getString(dralalio.launcher.R.string.survey_phone_overuse_message), this, avgPhoneUsage);
        SearchDialogState usage = manager.currentDialog();
        if (usage == null || usage.dismissed) {
            manager.showSheet(survey);
        } else {
            usage.dismissListener = () -> {
                manager.showSheet(survey);
                return kotlin.Unit.INSTANCE;
            };
        }
    }

    /** Whether the survey's answer is still being handled (UsageCounterLambda clears it on a declined answer). */
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>(false);
    /** The usage counter's typeface (the registry's FontManager). */
    public FontHolder fontManager;
    /** The clock whose time-zone offset the survey rows keep (the registry's ClockWidget). */
    public ClockWidget clockWidget;
    /** The database the survey rows go in. */
    public dralalio.launcher.savesystem.Database database;

    public AppComponent(android.content.Context context, android.content.SharedPreferences preferences, UsageStatsRepository usageRepository,
            DialogManager dialogHost, kotlinx.coroutines.CoroutineScope scope, FontHolder fontManager, ClockWidget clockWidget,
            dralalio.launcher.savesystem.Database database) {
        this(context, preferences, usageRepository, dialogHost, scope);
        this.fontManager = fontManager;
        this.clockWidget = clockWidget;
        this.database = database;
    }

    /** DependencyFactory's parts beside the context and the database; null in the survey's forms. */
    public Settings settings;
    public Preferences searchPreferences;
    public kotlin.Lazy contextScope;
    public Logger logger;
    public kotlin.Lazy cacheScope;
    public kotlin.Lazy syncScope;
    public Network network;

    /** DependencyFactory's kind 0: the context and database with seven more parts, three of them made on first use. */
    public AppComponent(android.content.Context context, Settings settings, Preferences searchPreferences, kotlin.Lazy contextScope,
            Logger logger, dralalio.launcher.savesystem.Database database, kotlin.Lazy cacheScope, kotlin.Lazy syncScope, Network network) {
        this.context = context;
        this.settings = settings;
        this.searchPreferences = searchPreferences;
        this.contextScope = contextScope;
        this.logger = logger;
        this.database = database;
        this.cacheScope = cacheScope;
        this.syncScope = syncScope;
        this.network = network;
    }

    /**
     * The usage estimates for a range (UsageStatsItem's rows): the average use a day over the days the phone recorded
     * use on ({@link #loadExtra}, the notice's days), and the whole range's use at that rate.
     */
    public final java.util.List<UsageEstimate> build(TimeRange range) {
        long day = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
        long end = Math.min(System.currentTimeMillis(), range.endMs);
        long used = end > range.startMs ? this.usageRepository.getUsage(new TimeRange(range.startMs, end)).value : 0L;
        long daysRecorded = Math.max(1L, loadExtra(range));
        long perDay = used / daysRecorded;
        // Rounded, as a range across a daylight-saving change is an hour off whole days.
        long daysInRange = (range.endMs - range.startMs + day / 2) / day;
        return java.util.Arrays.asList(new UsageEstimate(dralalio.launcher.R.string.usage_estimate_per_day, perDay),
                new UsageEstimate(dralalio.launcher.R.string.usage_estimate_whole_range, perDay * daysInRange));
    }

    /** The days of the range the phone recorded use on (UsageStatsManager's daily stats): what the estimates rest on. */
    public final int loadExtra(TimeRange range) {
        android.app.usage.UsageStatsManager manager = (android.app.usage.UsageStatsManager) this.context.getSystemService(android.content.Context.USAGE_STATS_SERVICE);
        java.util.Set<Long> days = new java.util.HashSet<>();
        java.util.List<android.app.usage.UsageStats> daily = manager == null ? null
                : manager.queryUsageStats(android.app.usage.UsageStatsManager.INTERVAL_DAILY, range.startMs, range.endMs);
        if (daily != null) {
            long day = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
            for (android.app.usage.UsageStats stats : daily) {
                if (stats.getTotalTimeInForeground() > 0) {
                    long start = stats.getFirstTimeStamp();
                    // The local day the daily bucket begins on.
                    days.add((start + java.util.TimeZone.getDefault().getOffset(start)) / day);
                }
            }
        }
        return days.size();
    }
}
