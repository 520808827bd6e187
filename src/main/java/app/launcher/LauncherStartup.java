/*
 * Runs the launcher's whole startup from one constructor, in a fixed order. It starts four
 * background jobs on the IO dispatcher and blocks the calling thread until a startup block returns
 * a StartupResult. It then registers that result and this instance as root-scope singletons and
 * resolves a set of services up front. Next it wires the ScreenHost by hand and migrates stored
 * preferences according to a saved version code. It then takes one of two start-up branches,
 * launches follow-up coroutines and, when due, runs a database cleanup.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Deferred;
import launcher.WidgetStateStore;

/**
 * Every collaborator comes from the global ServiceLocator Koin instance, which getKoin also
 * exposes, so the lookups here only work once that container has been started.
 */
public final class LauncherStartup implements KoinHolder {
    public static final CompanionHelper Companion = new CompanionHelper();

    /**
     * Each lazy builds its value at most once, even across threads, through LazyInitializer with
     * its own index (0 to 3). In the constructor, the home settings value is read only in the skip
     * branch, widget sync only in the other branch, and the database cleaner only when a cleanup
     * is due.
     */
    public final Lazy lazyHomeSettings;
    public final Lazy lazyDatabaseCleaner;
    public final Lazy lazyWidgetSync;
    public final CacheStores cacheStores;

    public LauncherStartup(final Context context) {
        lazyHomeSettings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 0));
        lazyDatabaseCleaner = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 1));
        lazyWidgetSync = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 2));
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 3));

        CoroutineScopeHolder appScope = ServiceLocator.scope();
        CoroutineDispatcher ioDispatcher = AppDispatchers.io;
        // All four jobs run on the IO dispatcher alongside each other without being awaited here,
        // so the constructor goes on while they work.
        Deferred contextJob = CoroutineUtils.async(appScope, ioDispatcher, null, new ContextCoroutine(context, null), 2);
        Deferred resolveJob = CoroutineUtils.async(appScope, ioDispatcher, null, new StartupResolveJob(context, null), 2);
        Deferred dbJob = CoroutineUtils.async(appScope, ioDispatcher, null, new DatabaseSetupCoroutine(context, null), 2);
        // The upgrade job receives the resolve job's Deferred, so it can wait for that result
        // instead of starting its own lookup.
        Deferred upgradeJob = CoroutineUtils.async(appScope, ioDispatcher, null, new StartupUpgradeJob(context, resolveJob, null), 2);

        // CacheStores keeps the pending Deferreds rather than their results, so readers of the
        // stores wait on the jobs themselves.
        cacheStores = new CacheStores(context, contextJob, resolveJob, dbJob, upgradeJob);

        StartupScope block = new StartupScope(this, null);
        // Blocks the calling (main) thread, on its own event loop, until the startup block returns
        // its result, which is then registered below.
        Object blockResult = CoroutineUtils.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        StartupResult startupResult = (StartupResult) blockResult;

        // Register the startup result and this instance as singletons in the root scope
        Registry registry = ServiceLocator.koin().registry;
        DefaultMarker rootQualifier = ScopeRegistry.defaultMarker;
        ListenerHolder block2 = new ListenerHolder(0, startupResult);
        KClass javaClass = ClassKey.of(StartupResult.class);
        Binding options = new Binding(javaClass, block2, 1);
        InstanceFactory binding = new BindingProvider(options);
        registry.instances.put(Registry.indexKey(javaClass, null, rootQualifier), binding);
        for (KClass type : (List<KClass>) options.secondaryTypes) {
            registry.instances.put(Registry.indexKey(type, null, rootQualifier), binding);
        }

        // Both registrations come before the root-scope lookups below, so definitions resolved
        // later in this constructor can find StartupResult and LauncherStartup.
        Registry stores = ServiceLocator.koin().registry;
        ListenerHolder cacheHolder = new ListenerHolder(1, this);
        KClass cacheKey = ClassKey.of(LauncherStartup.class);
        Binding options2 = new Binding(cacheKey, cacheHolder, 1);
        InstanceFactory binding2 = new BindingProvider(options2);
        stores.instances.put(Registry.indexKey(cacheKey, null, rootQualifier), binding2);
        for (KClass type : (List<KClass>) options2.secondaryTypes) {
            stores.instances.put(Registry.indexKey(type, null, rootQualifier), binding2);
        }

        // These return values are thrown away; the calls are made so that the root scope creates
        // these services now, during startup.
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppServices.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AppServicesTwo.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStatusUpdater.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ManagedProfileReceiver.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStore.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(IconPackManager2.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(UsageStatsRepository.class), null);

        // The host's observer, controller and navigator are assigned here by hand after the host
        // is resolved, rather than handed in when it is built.
        ScreenHost screenHost = (ScreenHost) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ScreenHost.class), null);
        ScreenScope hostScope = screenHost.settingsController.scope;
        screenHost.scopeObserver = new ScopeObserver(hostScope);
        // The scope observer must be in place before the host commits the root screen's first transition.
        screenHost.commitTransition();

        ItemListAdapter itemStore = screenHost.itemStore;
        ScreenDriver driver = screenHost.screenDriver;
        ScreenHostState state = screenHost.state;
        WidgetStateStore model = state.model;
        ListLoader list = state.listLoader;
        AppRepository repo = state.appRepository;
        ProStore proStore = state.proStore;
        PreferenceSource preferenceSource = state.preferenceSource;
        CapabilityService capabilities = state.capabilityService;
        EligibilityRules eligibility = state.eligibilityRules;
        WidgetStore widgets = state.widgetStore;
        PrefsScope prefsScope = state.prefsScope;
        TelemetryHub telemetry = state.telemetryHub;
        DebugTools tools = state.debugTools;
        ShortcutStore shortcutStore = state.shortcutStore;
        LegacyCache legacyCache = state.legacyCache;
        LegacySdkStore legacyStore = state.legacySdkStore;
        ScreenScope permissions = state.permissions;
        ContextScoped contextScoped = state.contextScoped;
        LooperHolder looper = state.looper;
        BuildConstants build = state.buildConstants;
        DriveCoordinator coordinator = state.coordinator;
        // The controller is built from the host's item store, driver and the dependencies gathered
        // in its state. It has to exist before the navigator, which reads it through
        // getController.
        screenHost.controller = new ScreenController(itemStore, driver, model, list, repo, proStore, preferenceSource, capabilities, eligibility, widgets, prefsScope, telemetry, tools, shortcutStore, legacyCache, legacyStore, permissions, contextScoped, looper, build, coordinator);

        ScreenController controller = screenHost.getController();
        ScreenScope navigationScope = screenHost.navigationDeps.scope;
        TimeSource clock = screenHost.navigationDeps.timeSource;
        WidgetStateStore navigationModel = screenHost.navigationDeps.model;
        ModelAccess modelAccess = screenHost.navigationDeps.modelAccess;
        screenHost.screenNavigator = new ScreenNavigator(controller, navigationScope, clock, navigationModel, modelAccess);

        ((HostLifecycle) screenHost.lifecycle).registry.addObserver(screenHost);

        // These are resolved after the screen host is wired, so they are created only once the
        // host exists.
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ScreenReadyListener.class), null);
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ScreenReadyReceiver.class), null);

        SharedPreferences koinSharedPreferences = (SharedPreferences) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SharedPreferences.class), null);
        // An int version code is stored under this key, and a missing value reads as 0.
        int storedVersionCode = koinSharedPreferences.getInt("dralalio.launcher.key.VERSION_NAME", 0);
        // With no stored code, 909 is written and used as the stored value, so the migration block
        // below is skipped. A fresh install therefore never runs the upgrade steps.
        if (storedVersionCode == 0) {
            SharedPreferences.Editor editor = koinSharedPreferences.edit();
            editor.putInt("dralalio.launcher.key.VERSION_NAME", 909);
            editor.apply();
            storedVersionCode = 909;
        }

        LegacyPreferencesKeys keys = new LegacyPreferencesKeys();
        // Migrate settings written by older versions
        if (storedVersionCode != 909) {
            // The stored code must be below 909. Anything above it throws IllegalArgumentException
            // from the constructor, which stops startup.
            boolean isOlderVersion = storedVersionCode < 909;
            if (!isOlderVersion) {
                String message = "Failed requirement.".toString();
                throw new IllegalArgumentException(message);
            }

            SharedPreferences prefs = (SharedPreferences) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SharedPreferences.class), null);
            Context appContext = (Context) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(Context.class), null);
            // The steps below are cumulative: each step runs when the stored code is at or below
            // its threshold. For example, a stored 425 runs the steps for ≤430, <450, <460, <470,
            // <472, <480 and <490, but skips <424. Most edits collect in this one editor, applied
            // once after the last step.
            SharedPreferences.Editor prefsEditor = prefs.edit();

            if (storedVersionCode <= 119) {
                prefsEditor.remove("dralalio.launcher.key.HIGH_USAGE_COUNT");
            }

            if (storedVersionCode <= 120) {
                ColorModel colorsScope = (ColorModel) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ColorModel.class), null);
                colorsScope.resetColors();
            }

            if (storedVersionCode <= 125 && !FeatureFlags.hasAppShortcuts) {
                // This reads the old value, because prefsEditor has not been applied yet. The same
                // holds for every later prefs read in this block.
                boolean shouldEnable = prefs.getBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                if (shouldEnable) {
                    prefsEditor.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                }
            }

            // For any stored code ≤136 this key ends up false, whatever the ≤125 step above
            // decided.
            if (storedVersionCode <= 136) {
                prefsEditor.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
            }

            if (storedVersionCode <= 140) {
                prefsEditor.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
            }

            if (storedVersionCode <= 157) {
                // The old value is removed and then 156 is written, so afterwards the key always
                // holds 156.
                prefsEditor.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE");
                prefsEditor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156);
            }

            if (storedVersionCode <= 161) {
                prefsEditor.putBoolean("dralalio.launcher.key.NEW_YEAR_SPECIAL", true);
            }

            if (storedVersionCode < 290) {
                // The old limit setting becomes SHOW_MOST_USED_APPS=false when it was on, and the
                // old key is then dropped either way.
                boolean wasLimited = prefs.getBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", false);
                if (wasLimited) {
                    prefsEditor.putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false);
                }

                prefsEditor.remove("dralalio.launcher.key.LIMIT_MOST_USED_APPS");
            }

            if (storedVersionCode < 390) {
                prefsEditor.remove("dralalio.launcher.key.WEATHER_ALLOW_LEGACY");
            }

            if (storedVersionCode < 401) {
                boolean swapClock = prefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                if (swapClock) {
                    // Below 400 the swap is always turned off. At exactly 400 it is turned off
                    // only when the grouped feed has no items.
                    boolean shouldDisable = storedVersionCode < 400;
                    if (!shouldDisable) {
                        FeedStore analyticsSettings = (FeedStore) (AnalyticsSettings) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AnalyticsSettings.class), null);
                        shouldDisable = !analyticsSettings.groupedFeed.hasItems();
                    }

                    if (shouldDisable) {
                        prefsEditor.putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                    }
                }
            }

            if (storedVersionCode < 410) {
                prefsEditor.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR_UNDERNEATH_WHITE_TEXT");
                prefsEditor.remove("dralalio.launcher.key.WALLPAPER_IS_PRIMARY_TEXT_COLOR_LIGHT");
                PreferenceStoreHolder preferenceStoreHolder = (PreferenceStoreHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PreferenceStoreHolder.class), null);

                PackageInfo packageInfo = LazyFactory.getPackageInfo(appContext.getPackageManager(), "dralalio.launcher");
                // If no package info is returned, the current time is stored as the first start
                // time instead.
                long firstInstallTime = packageInfo != null ? packageInfo.firstInstallTime : System.currentTimeMillis();
                // This value goes to a separate preference store with its own editor, applied
                // immediately rather than with prefsEditor.
                SharedPreferences.Editor firstEditor = preferenceStoreHolder.preferences.edit();
                firstEditor.putLong("dralalio.launcher.key.FIRST_START_TIME", firstInstallTime);
                firstEditor.apply();

                OnboardingManager launcherPrefs = (OnboardingManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null);
                // Bit 128 is set to the opposite of HOME_SEARCH, which defaults to true, so a
                // missing key leaves the bit cleared.
                launcherPrefs.setFlag(!launcherPrefs.prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true), 128L);

                FeedStore analytics = (FeedStore) (AnalyticsSettings) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AnalyticsSettings.class), null);
                // Bit 8 follows whether the settings feed is enabled. The remaining bits are set
                // to fixed values.
                launcherPrefs.setFlag(analytics.settingsFeed.isEnabled(), 8L);
                launcherPrefs.setFlag(false, 32L);
                launcherPrefs.setFlag(true, 64L);
                launcherPrefs.setFlag(true, 16L);
                launcherPrefs.setFlag(true, 512L);
                launcherPrefs.setFlag(true, 256L);
            }

            if (storedVersionCode <= 430) {
                prefsEditor.remove("dralalio.launcher.key.KEY_ATLEAST_NOUGAT_MR1_v2");
            }

            // This step uses < 424 while the one above uses ≤ 430, so a stored 425 through 430
            // runs the removal but not the reload.
            if (storedVersionCode < 424) {
                ItemHolderImpl itemHolder = (ItemHolderImpl) (ItemHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ItemHolder.class), null);
                itemHolder.setNeedsReload(true);
            }

            if (storedVersionCode < 450) {
                OnboardingManager launcherPrefs2 = (OnboardingManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null);
                WeatherSettings weatherSettings = (WeatherSettings) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherSettings.class), null);
                boolean showOnDesktop = weatherSettings.showOnDesktop();
                if (showOnDesktop) {
                    launcherPrefs2.setFlag(true, 1024L);
                }

                WeatherSettings weatherSettings2 = (WeatherSettings) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(WeatherSettings.class), null);
                // A stored weather location is reset only when it exists and is not marked
                // dynamic.
                if (weatherSettings2.getLocation() != null) {
                    boolean isDynamic = weatherSettings2.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false);
                    if (!isDynamic) {
                        weatherSettings2.resetLocation();
                    }
                }
            }

            if (storedVersionCode < 460) {
                prefsEditor.remove("dralalio.launcher.key.USE_ROUND_ICONS");
                prefsEditor.remove("dralalio.launcher.key.BP_APP_SHORTCUTS_INITIALIZED");
            }

            if (storedVersionCode < 470) {
                ProStore proStoreInstance = (ProStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ProStore.class), null);
                // ProStore is the analytics consent store: users who turned analytics off are not
                // asked to opt in to the wellbeing research (bit 2048 marks that prompt done).
                boolean analyticsEnabled = proStoreInstance.isAnalyticsEnabled();
                if (!analyticsEnabled) {
                    OnboardingManager launcherPrefs3 = (OnboardingManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(OnboardingManager.class), null);
                    // Bit 2048 is set only when isAnalyticsEnabled returns false.
                    launcherPrefs3.setFlag(true, 2048L);
                }
            }

            if (storedVersionCode < 472) {
                ColorModel colorsScope2 = (ColorModel) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ColorModel.class), null);
                boolean dynamicColors = colorsScope2.usesDynamicColors();
                if (dynamicColors) {
                    // Colors are refreshed only when the color model reports dynamic colors.
                    LazyFactory.updateColors(colorsScope2, appContext, true);
                }
            }

            if (storedVersionCode < 480) {
                boolean containsAmPm = prefs.contains("dralalio.launcher.key.SHOW_AM_PM");
                if (containsAmPm) {
                    // This step and the next use their own editors, applied at once, separately
                    // from prefsEditor.
                    SharedPreferences.Editor amPmEditor = prefs.edit();
                    amPmEditor.remove("dralalio.launcher.key.SHOW_AM_PM");
                    amPmEditor.apply();
                }
            }

            if (storedVersionCode < 490) {
                boolean containsIconSize = prefs.contains("dralalio.launcher.key.ICON_SIZE_TYPE");
                if (containsIconSize) {
                    SharedPreferences.Editor iconSizeEditor = prefs.edit();
                    iconSizeEditor.remove("dralalio.launcher.key.ICON_SIZE_TYPE");
                    iconSizeEditor.apply();
                }
            }

            // SharedPreferences.apply updates the in-memory values at once, so the background task
            // launched next reads the migrated preferences.
            prefsEditor.apply();
            CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(CoroutineScopeHolder.class), null);
            // The rest of the upgrade runs on the IO dispatcher with the stored version code,
            // after the constructor's synchronous steps.
            CoroutineUtils.launch(coroutineScopeHolder, AppDispatchers.io, new LauncherUpgradeTaskTwo(storedVersionCode, keys, appContext, prefs, null), 2);
        }

        // In the skip branch only the home settings dispatcher is disabled. The sync, widget sync,
        // metrics and host start of the other branch do not happen.
        if (CompanionHelper.shouldSkipInit(koinSharedPreferences)) {
            BroadcastDispatcher homeSettings = (BroadcastDispatcher) lazyHomeSettings.getValue();
            homeSettings.setEnabled(false);
        } else {
            SettingsStore settingsStore = (SettingsStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SettingsStore.class), null);
            // Deactivating the settings store comes first. Then the sync task is launched in the
            // syncer's own scope, and the widget sync worker is built from the widget sync
            // manager's parts.
            settingsStore.setActive(false);
            SyncHolder syncHolder = (SyncHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SyncHolder.class), null);
            Syncer syncer = (Syncer) syncHolder.syncer;
            SyncTask syncTask = new SyncTask(syncer, null);
            CoroutineUtils.launch(syncer.scope, null, syncTask, 3);
            WidgetSyncManager syncManager = (WidgetSyncManager) lazyWidgetSync.getValue();
            new WidgetSyncWorker(syncManager.scopeHolder, syncManager.widgetHost, syncManager.analyticsSettings, syncManager.scheduler, syncManager.events);
            ((MetricsServiceImpl) (MetricsService) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(MetricsService.class), null)).start();
            // The host's start callback comes last in this branch, after sync and metrics have
            // been started.
            screenHost.onStarted();
        }

        CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(CoroutineScopeHolder.class), null);
        // This runs in both branches and is handed this instance.
        CoroutineUtils.launch(scopeHolder, null, new ResolveCoroutineTwo(this, null), 3);

        NewYearManager newYearManager = (NewYearManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(NewYearManager.class), null);
        LauncherPrompt newYearStatistics = LauncherPrompt.NEW_YEAR_STATISTICS;
        // The new-year statistics prompt is scheduled for the year held by the manager.
        newYearManager.tracker.schedule(newYearStatistics, newYearManager.year);

        // Clean up the database when the last cleanup is more than 30 days ago
        if (System.currentTimeMillis() - koinSharedPreferences.getLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", 0L)
                > 2592000000L) {
            // The threshold 2,592,000,000 ms is 30 × 24 × 3,600 × 1,000. A missing timestamp reads
            // as 0, so the first check after install always passes.
            DatabaseCleaner databaseCleaner = (DatabaseCleaner) lazyDatabaseCleaner.getValue();
            new DatabaseCleanupJob(databaseCleaner.scopeHolder, databaseCleaner.database, databaseCleaner.preferences);
        }
    }

    @Override
    public final Koin getKoin() {
        return ServiceLocator.koin();
    }
}
