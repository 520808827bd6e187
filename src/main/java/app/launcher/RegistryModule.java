package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;

import launcher.IconCacheStore;
import launcher.IconLoader;
import launcher.IconPackConfig;
import launcher.IconPackEvents;
import launcher.IconPackFactoryImpl;
import launcher.IconPackHints;
import launcher.IconScreenDependencies;
import launcher.LookState;
import launcher.WidgetStateStore;

/**
 * The app's module as the start needs it: the singles that its files resolve from the registry's
 * root scope, each built from the class that does the work and the other singles it takes (the
 * first commit's own modules, ServiceBindings and ModuleRegistrar, bind types whose names it
 * doesn't hold). A registry name that several classes implement is bound to the fullest of them.
 */
public final class RegistryModule {
    private RegistryModule() {
    }

    public static ComponentRegistry create() {
        ComponentRegistry module = new ComponentRegistry(false);
        single(module, SharedPreferences.class, (scope, params) -> PreferenceManager.getDefaultSharedPreferences(context(scope)));
        single(module, CoroutineScopeHolder.class, (scope, params) -> new CoroutineScopeHolder());
        single(module, ActivityNavigator.class, StubFactory.INSTANCE);
        // The repository's toolbar requests (the drawer's search button) go out on the navigator's request flow, which home collects.
        single(module, AppRepository.class, (scope, params) -> new AppRepositoryImpl(StateFlowKt.MutableStateFlow(Collections.emptyList()),
                StateFlowKt.MutableStateFlow(Collections.emptyList()), StateFlowKt.MutableStateFlow(false),
                get(scope, ActivityNavigator.class).getRequestFlow()));
        single(module, ReceiverRegistry.class, (scope, params) -> new BroadcastDispatcher());
        single(module, IconPackInit.class, (scope, params) -> new LookState(get(scope, CoroutineScopeHolder.class), context(scope),
                get(scope, SharedPreferences.class), get(scope, AppRepository.class),
                new PreferenceContext(context(scope), get(scope, SharedPreferences.class)), get(scope, ReceiverRegistry.class),
                new IconPackFactoryImpl()));
        single(module, LookConfig.class, (scope, params) -> new LookConfig());
        // The icon and analytics services that the permission, settings and purchase screens reach.
        single(module, Analytics.class, (scope, params) -> new ItemHolderImpl(context(scope)));
        single(module, MemoryManagerInitializer.class, (scope, params) -> new MemoryManagerInitializer(context(scope)));
        single(module, IconPackLoader.class, (scope, params) -> new TextNormalizer());
        single(module, IconPackSource.class, (scope, params) -> new IconPackManager(context(scope), get(scope, SharedPreferences.class),
                get(scope, IconPackInit.class), get(scope, ProStore.class), get(scope, IconPackLoader.class), get(scope, MemoryManagerInitializer.class)));
        single(module, ChangeListener.class, (scope, params) -> (ChangeListener) get(scope, IconPackSource.class));
        // IconHeaderViewHolder casts the AnalyticsTracker to HostImpl.
        single(module, AnalyticsTracker.class, (scope, params) -> new HostImpl(context(scope), get(scope, SharedPreferences.class),
                get(scope, Analytics.class), get(scope, ChangeListener.class), get(scope, MemoryManagerInitializer.class)));
        // PermissionUsageActivity reads the group descriptions as ConstantsHolder under this key.
        single(module, PermissionChecker.class, (scope, params) -> new PermissionChecker(context(scope), get(scope, AppRepository.class),
                get(scope, DialogManager.class), context(scope).getPackageManager(), get(scope, AnalyticsTracker.class)));
        single(module, ConstantsHolder.class, (scope, params) -> get(scope, PermissionChecker.class));
        single(module, DialogManager.class, (scope, params) -> new DialogManagerImpl(context(scope), null, get(scope, SharedPreferences.class)));
        // The "notifications" command's notification log shows in the dialogs (its listener is the one running then).
        single(module, WidgetBase.class, (scope, params) -> new WidgetBase(new NotificationLogHelper(null, context(scope), get(scope, DialogManager.class))));
        single(module, Json.class, (scope, params) -> Json.Default);
        single(module, SettingsStore3.class, (scope, params) -> new SettingsStore4(context(scope)));
        // LauncherPromptController casts its PreferenceStore to SettingsStore4 and its AppRepository to ActivityNavigator.
        single(module, MemoryCache.class, (scope, params) -> new LauncherPromptController(context(scope),
                (PreferenceStore) get(scope, SettingsStore3.class), get(scope, SharedPreferences.class), get(scope, ActivityNavigator.class)));
        single(module, LocationCache.class, ContextDependencyFactory.INSTANCE);
        // WallpaperCollectionActivity fetches its manifest with the same client.
        single(module, ApiClient.class, (scope, params) -> get(scope, LocationCache.class));
        single(module, LockScreenDefaults.class, (scope, params) -> new BillingHost(get(scope, SharedPreferences.class), get(scope, LocationCache.class),
                new java.io.File(context(scope).getFilesDir(), new StoredFileName(0).toString())));
        single(module, ProStore.class, (scope, params) -> new ProStore(context(scope), get(scope, SharedPreferences.class), get(scope, MemoryCache.class)));
        // The account repository is the account state; the error dialogs go through the dialog manager.
        single(module, ModelProvider.class, (scope, params) -> get(scope, LockScreenDefaults.class));
        // The remote settings' store (PreferenceStoreImpl, which ProPurchaseManager casts to) and the survey component it holds.
        single(module, PreferenceStore.class, StoreFactory.INSTANCE);
        single(module, UsageStatsRepository.class, SessionStoreFactory.INSTANCE);
        single(module, PreferenceStoreHolder.class, (scope, params) -> new PreferenceStoreHolder(get(scope, SharedPreferences.class), context(scope),
                new AppComponent(context(scope), get(scope, SharedPreferences.class), get(scope, UsageStatsRepository.class),
                        get(scope, DialogManager.class), get(scope, CoroutineScopeHolder.class), get(scope, FontHolder.class), get(scope, ClockWidget.class),
                        get(scope, Database.class))));
        // The survey component's card source (its switch's card on home: PromptCards makes it).
        single(module, PhoneOveruseSurveyCardProvider.class, (scope, params) -> {
            AppComponent survey = get(scope, PreferenceStoreHolder.class).dataStore;
            return new PhoneOveruseSurveyCardProvider(survey, survey.state, get(scope, EventBus.class), get(scope, SharedPreferences.class),
                    get(scope, PreferenceStore.class));
        });
        // The "surveyinternal" command's survey manager, over the survey component.
        single(module, SurveyManager.class, (scope, params) -> new SurveyManager(get(scope, PreferenceStoreHolder.class).dataStore));
        single(module, ErrorReporter.class, (scope, params) -> get(scope, DialogManager.class));
        single(module, DiModuleE.class, (scope, params) -> new OutdatedClientAction(context(scope), get(scope, ErrorReporter.class)));
        single(module, ErrorHandler.class, (scope, params) -> new ErrorHandler(context(scope), get(scope, ErrorReporter.class),
                get(scope, LocationCache.class), get(scope, DiModuleE.class), get(scope, ProStore.class)));
        single(module, ProBadgeTracker.class, (scope, params) -> new ProBadgeTracker(get(scope, LockScreenDefaults.class), get(scope, SettingsStore3.class)));
        single(module, EventDispatcher.class, (scope, params) -> new EventDispatcher());
        // No class implements CardSource; OnboardingManager only keeps it (and casts its PreferenceStore to SettingsStore4).
        single(module, CardSource.class, (scope, params) -> null);
        single(module, OnboardingManager.class, (scope, params) -> new OnboardingManager(new ItemModel(), (PreferenceStore) get(scope, SettingsStore3.class),
                get(scope, SharedPreferences.class), get(scope, ProBadgeTracker.class), get(scope, EventDispatcher.class), get(scope, CardSource.class),
                get(scope, ProStore.class), new Tracker(), get(scope, LockScreenDefaults.class)));
        // The "onboarding" command's flow over the onboarding flags (SecretCommandHandler).
        single(module, OnboardingFlow.class, (scope, params) -> new OnboardingFlow(get(scope, OnboardingManager.class)));
        single(module, IconPackPicker.class, (scope, params) -> new IconPackPicker(context(scope), get(scope, LockScreenDefaults.class), get(scope, ProStore.class)));
        // LazyFactory's kind 25, which SettingsActivity casts to ReviewPrompt.
        single(module, BackupManager.class, (scope, params) -> new ReviewPrompt(get(scope, AppRepository.class), context(scope),
                get(scope, SharedPreferences.class), get(scope, SettingsStore3.class), get(scope, MemoryCache.class),
                get(scope, ProStore.class), get(scope, CoroutineScopeHolder.class)));
        // The subscriptions ProPurchaseManager.getProductIds falls back to.
        single(module, EventTracker.class, (scope, params) -> new EventTracker(context(scope), Arrays.asList("13.sub.pro.monthly", "11.sub.pro.yearly")));
        // The weather settings presenter, from its fourteen services.
        single(module, SuspendCoroutine.class, CalendarModuleFactory.INSTANCE);
        // The one KeyHandler (a PreviewFeature) is the Pro purchase manager; it casts its KoinHolder to the dialog theme provider.
        single(module, KeyHandler.class, (scope, params) -> new ProPurchaseManager(get(scope, CoroutineScopeHolder.class), get(scope, SharedPreferences.class),
                get(scope, PreferenceStore.class), context(scope), get(scope, EventDispatcher.class), get(scope, ProStore.class), get(scope, AppRepository.class),
                new BillingRepositoryImpl(new PurchaseDao(get(scope, Database.class)), get(scope, SharedPreferences.class)), get(scope, EventTracker.class), get(scope, SettingsStore3.class), new AppHostImpl(), get(scope, ProBadgeTracker.class),
                get(scope, OnboardingManager.class), get(scope, DialogManager.class), get(scope, LockScreenDefaults.class), new DialogThemeProviderImpl(),
                get(scope, IconPackPicker.class), get(scope, LocationCache.class), get(scope, ErrorHandler.class), new ApplicationProvider()));
        single(module, ProPurchaseManager.class, (scope, params) -> (ProPurchaseManager) get(scope, KeyHandler.class));
        single(module, SettingsViewModel.class, (scope, params) -> new SettingsViewModel(new IconCacheEntry(get(scope, KeyHandler.class))));
        // The preferences OwnNotificationDismissedReceiver records the changelog version seen in.
        single(module, DiModuleD.class, (scope, params) -> new DiModuleD(get(scope, SharedPreferences.class)));
        // No class implements these; PurchaseProActivity only keeps them.
        single(module, ActionBarHost.class, (scope, params) -> null);
        single(module, ResultHost.class, (scope, params) -> null);
        // The launcher's data: the database and the snapshot that LauncherStartup's database job
        // (DatabaseSetupCoroutine) registers as StartupResult.snapshot, its DAOs, the app model and the feed store.
        single(module, LauncherSnapshot.class, (scope, params) -> (LauncherSnapshot) get(scope, StartupResult.class).snapshot);
        single(module, Database.class, (scope, params) -> get(scope, LauncherSnapshot.class).database);
        single(module, AppDatabase.class, (scope, params) -> get(scope, Database.class));
        single(module, AppDao.class, DatabaseFactory.instance);
        single(module, CustomIconDao.class, (scope, params) -> get(scope, Database.class).customIconDao());
        // The DAOs that LauncherUpgradeTask's steps read.
        single(module, SurveyDao.class, (scope, params) -> get(scope, Database.class).surveyDao());
        single(module, WidgetDao.class, (scope, params) -> get(scope, Database.class).widgetDao());
        single(module, FeedQueries.class, (scope, params) -> new FeedQueries(get(scope, AppDatabase.class),
                new FeedQuery(get(scope, AppDatabase.class), 0), new FeedQuery(get(scope, AppDatabase.class), 3)));
        // ItemHolderImpl is the profile holder that callers cast their LoadCallbacks and ItemHolder to.
        single(module, LoadCallbacks.class, (scope, params) -> (LoadCallbacks) get(scope, Analytics.class));
        single(module, ItemHolder.class, (scope, params) -> (ItemHolder) get(scope, Analytics.class));
        single(module, IconShapeSettings.class, (scope, params) -> new IconSettings(context(scope), get(scope, SharedPreferences.class)));
        single(module, IconLoader2.class, (scope, params) -> (IconLoader2) get(scope, AnalyticsTracker.class));
        single(module, HostImpl.class, (scope, params) -> (HostImpl) get(scope, AnalyticsTracker.class));
        single(module, ItemParams.class, DatabaseDependencyFactory.INSTANCE);
        // The built-in items (QuickAction) are made in the default section's container.
        single(module, DatabaseDependencies.class, (scope, params) -> new DatabaseDependencies(get(scope, ItemParams.class), new SectionContainer(Section.DEFAULT)));
        single(module, LauncherConfig.class, RepositoryFactory.INSTANCE);
        // WidgetStateStore casts its PreferenceStore to SettingsStore4; its refresh target is only kept.
        single(module, AppMapHolder.class, (scope, params) -> new WidgetStateStore(get(scope, LauncherSnapshot.class), get(scope, LauncherConfig.class),
                get(scope, ShortcutItemSpec.class), new ComponentFactory3(get(scope, ItemParams.class)),
                get(scope, FolderSource.class), (PreferenceStore) get(scope, SettingsStore3.class), get(scope, EventDispatcher.class),
                get(scope, Database.class), get(scope, SharedPreferences.class), get(scope, LoadCallbacks.class), new TargetHolder(0)));
        single(module, FeedStore.class, (scope, params) -> favouritesOnHome(new FeedStore(get(scope, CoroutineScopeHolder.class), get(scope, FeedQueries.class),
                get(scope, AppMapHolder.class), get(scope, LauncherSnapshot.class), get(scope, SharedPreferences.class)), (AppRepositoryImpl) get(scope, AppRepository.class)));
        single(module, AnalyticsSettings.class, (scope, params) -> get(scope, FeedStore.class));
        single(module, IconModel.class, (scope, params) -> get(scope, FeedStore.class));
        // The services LauncherStartup creates at start.
        single(module, IconPackManager.class, (scope, params) -> (IconPackManager) get(scope, IconPackSource.class));
        single(module, PreviewFeature.class, (scope, params) -> (PreviewFeature) get(scope, KeyHandler.class));
        // The home screen's state listeners (the clock), told when home starts and stops.
        single(module, HomeStateSource.class, (scope, params) -> new HomeStateHost());
        // ClockWidget casts its AppRepository to ActivityNavigator.
        single(module, ClockWidget.class, (scope, params) -> new ClockWidget(context(scope), get(scope, HomeStateSource.class), (AppRepository) get(scope, ActivityNavigator.class)));
        // The theme colors that LauncherStartup's upgrade steps reset.
        single(module, ColorModel.class, (scope, params) -> new ColorModel(context(scope), get(scope, SharedPreferences.class)));
        single(module, ColorStore.class, (scope, params) -> get(scope, ClockWidget.class));
        single(module, ClockSource.class, (scope, params) -> get(scope, ClockWidget.class));
        single(module, FontHolder.class, (scope, params) -> new FontManager(get(scope, CoroutineScopeHolder.class), context(scope), get(scope, SharedPreferences.class),
                (AppRepository) get(scope, ActivityNavigator.class), get(scope, ProBadgeTracker.class), get(scope, ProStore.class), get(scope, AppMapHolder.class)));
        single(module, AppServices.class, ServiceFactory2.INSTANCE);
        // The installed apps' holder over the LauncherApps wrapper, and their upkeep that the start creates.
        single(module, AppComponents3.class, (scope, params) -> new AppComponents3(get(scope, IconStore.class), get(scope, CoroutineScopeHolder.class),
                get(scope, AppMapHolder.class), get(scope, Database.class), get(scope, Analytics.class), get(scope, SortKey.class),
                get(scope, ThemeSettings2.class), context(scope).getPackageManager(), get(scope, SharedPreferences.class)));
        single(module, AppServicesTwo.class, (scope, params) -> new AppServicesTwo(get(scope, AppComponents3.class),
                context(scope).getSystemService(android.content.pm.LauncherApps.class), get(scope, ShortcutRepository.class)));
        single(module, ProStatusUpdater.class, (scope, params) -> new ProStatusUpdater(new Processor(null), get(scope, ProStore.class), get(scope, SharedPreferences.class)));
        single(module, SortKey.class, (scope, params) -> new SortKey(context(scope), get(scope, LoadCallbacks.class), get(scope, IconPackLoader.class), get(scope, IconLoader2.class),
                get(scope, IconShapeSettings.class), get(scope, ChangeListener.class), new ContextWrapperService(context(scope)), get(scope, ProBadgeTracker.class),
                get(scope, CustomIconDao.class)));
        single(module, ManagedProfileReceiver.class, (scope, params) -> new ManagedProfileReceiver(get(scope, ReceiverRegistry.class),
                new LoaderParams(get(scope, CoroutineScopeHolder.class), get(scope, AppMapHolder.class), get(scope, Database.class), get(scope, Analytics.class), get(scope, SortKey.class))));
        // The LauncherApps wrapper over every profile, the icon store the icon cache and pack listener read.
        single(module, IconStore.class, (scope, params) -> new AccountAccessor(context(scope), (ItemHolderImpl) get(scope, Analytics.class),
                get(scope, LauncherSettings.class)));
        single(module, ThemeSettings2.class, (scope, params) -> new ThemeSettings2());
        // The icon cache's refresh reads the launcher's settings.
        single(module, LauncherSettings.class, (scope, params) -> new LauncherSettings(context(scope)));
        single(module, IconCache.class, AppDependenciesProvider.instance);
        single(module, IconActions.class, (scope, params) -> new IconActions(get(scope, CustomIconDao.class), get(scope, ItemRepository.class),
                get(scope, IconPackLoader.class), context(scope)));
        single(module, AssistantIconSync.class, (scope, params) -> new AssistantIconSync(get(scope, ChangeListener.class), get(scope, AppMapHolder.class),
                get(scope, ProBadgeTracker.class), get(scope, SharedPreferences.class), get(scope, IconActions.class)));
        single(module, SettingsHolder.class, (scope, params) -> new SettingsHolder());
        single(module, PackListener.class, (scope, params) -> new PackListener((Fetcher) get(scope, SettingsHolder.class), get(scope, Database.class), get(scope, SortKey.class),
                get(scope, Analytics.class), get(scope, AppMapHolder.class), get(scope, IconStore.class), get(scope, ThemeSettings2.class), get(scope, ChangeListener.class),
                get(scope, AssistantIconSync.class), get(scope, SharedPreferences.class)));
        // Its item holder is the icon shape settings (as AppModule's form), which it sets itself on as their listener.
        single(module, IconPackManager2.class, (scope, params) -> new IconPackManager2(get(scope, IconLoader2.class), get(scope, IconPackSource.class), get(scope, IconShapeSettings.class),
                get(scope, IconCache.class), get(scope, SharedPreferences.class), get(scope, PreferenceStore.class), get(scope, ProBadgeTracker.class), get(scope, PackListener.class),
                get(scope, SettingsHolder.class), get(scope, CoroutineScopeHolder.class), get(scope, IconPackInit.class), get(scope, IconModel.class)));
        single(module, ScreenReadyListener.class, (scope, params) -> new ScreenReadyListener());
        single(module, ScreenReadyReceiver.class, (scope, params) -> new ScreenReadyReceiver());
        single(module, SyncHolder.class, (scope, params) -> new SyncHolder(new Syncer(get(scope, CoroutineScopeHolder.class), get(scope, AssistantIconSync.class))));
        single(module, EventBus.class, (scope, params) -> new EventBusImpl(get(scope, EventDispatcher.class)));
        single(module, MetricsService.class, (scope, params) -> new MetricsServiceImpl());
        single(module, AppUpdateManager.class, (scope, params) -> new AppUpdateManager(get(scope, PreferenceStore.class), get(scope, EventDispatcher.class), context(scope),
                get(scope, CoroutineScopeHolder.class), get(scope, ActivityNavigator.class), get(scope, SharedPreferences.class), get(scope, ProStore.class)));
        single(module, NewYearManager.class, (scope, params) -> new NewYearManager(new Tracker()));
        // The widget host, shared by the widget sync and the widget repository (which casts its AppWidgetHost to it).
        single(module, WallpaperOffsetController.class, (scope, params) -> new WallpaperOffsetController(context(scope), new ListenerRefCount()));
        // LauncherStartup's lazies: the widget sync (its scheduler is only kept) and the monthly database clean-up.
        single(module, WidgetSyncManager.class, (scope, params) -> new WidgetSyncManager(get(scope, CoroutineScopeHolder.class),
                get(scope, WallpaperOffsetController.class), get(scope, AnalyticsSettings.class), null, get(scope, EventBus.class)));
        single(module, DatabaseCleaner.class, (scope, params) -> new DatabaseCleaner(get(scope, CoroutineScopeHolder.class), get(scope, AppDatabase.class),
                get(scope, SharedPreferences.class)));
        // The screen host and what it is built from.
        single(module, WallpaperStore.class, (scope, params) -> new WidgetRepository(context(scope), get(scope, WallpaperOffsetController.class),
                (WidgetStateStore) get(scope, AppMapHolder.class), get(scope, Holder.class)));
        single(module, ShortcutRequest.class, (scope, params) -> new ShortcutRequest(context(scope)));
        single(module, ShortcutRepository.class, (scope, params) -> new ShortcutRepository(context(scope), get(scope, SharedPreferences.class), get(scope, Database.class),
                get(scope, LoadCallbacks.class), get(scope, IconLoader2.class), get(scope, IconPackLoader.class), get(scope, IconResolver.class), get(scope, IconStore.class),
                get(scope, CustomIconDao.class), get(scope, ChangeListener.class), get(scope, IconShapeSettings.class)));
        single(module, ItemFactory.class, (scope, params) -> new ItemFactory(context(scope)));
        // A widget page's long press (WidgetPageViewHolder, its widget's view held by the host): the stack showing the
        // page takes it, as its own long press (the widget's popup).
        single(module, WidgetHolderConfig.class, (scope, params) -> new WidgetHolderConfig(null, item -> {
            AppWidgetBase view = (AppWidgetBase) get(scope, WallpaperOffsetController.class).hostViews.get(item.widgetId);
            if (view != null && view.holder instanceof WidgetPageViewHolder
                    && ((WidgetPageViewHolder) view.holder).itemView.getParent() instanceof android.view.View) {
                ((android.view.View) ((WidgetPageViewHolder) view.holder).itemView.getParent()).performLongClick();
            }
            return kotlin.Unit.INSTANCE;
        }));
        // WidgetCreator reads the screen host through its lazy provider; its dialog request is made per widget.
        single(module, SuspendingAction.class, StateFactory2.INSTANCE);
        single(module, NotificationDotsController.class, (scope, params) -> new NotificationDotsController(context(scope), get(scope, SharedPreferences.class),
                (AppRepository) get(scope, ActivityNavigator.class), get(scope, CoroutineScopeHolder.class)));
        single(module, Tagged.class, (scope, params) -> get(scope, NotificationDotsController.class));
        single(module, PopupWidgetController.class, (scope, params) -> new PopupWidgetController(get(scope, IconModel.class), get(scope, CoroutineScopeHolder.class),
                get(scope, DialogManager.class), get(scope, WeatherEventDefaults.class), get(scope, ProStore.class), get(scope, AppRepository.class),
                get(scope, ProBadgeTracker.class), get(scope, DeviceProfile.class), get(scope, DeviceProfile.class)));
        single(module, HapticFeedback.class, (scope, params) -> new HapticFeedbackManager(context(scope), get(scope, SharedPreferences.class), get(scope, SettingsStore3.class)));
        single(module, Navigator.class, (scope, params) -> new DefaultNavigator((HapticFeedbackManager) get(scope, HapticFeedback.class), get(scope, SharedPreferences.class)));
        // No class implements these; UploadState only keeps them.
        single(module, ServiceDependency.class, (scope, params) -> null);
        single(module, ComponentDependency.class, (scope, params) -> null);
        single(module, UploadState.class, RepositoryFactory2.INSTANCE);
        single(module, AppDependencies.class, ContextBinding3.instance);
        single(module, ItemInfo.class, (scope, params) -> FontModuleFactory.INSTANCE.invoke(scope, params));
        single(module, LayoutState.class, (scope, params) -> DrawerRefresher.attach((DeviceProfile) PrivacyModule.INSTANCE.invoke(scope, params)));
        single(module, DeviceProfile.class, (scope, params) -> get(scope, LayoutState.class));
        single(module, SettingsStore.class, (scope, params) -> settingsStore(scope));
        single(module, ScreenHost.class, (scope, params) -> screenHost(scope));
        single(module, SubscriptionStatus.class, (scope, params) -> get(scope, ProBadgeTracker.class));
        // The built-in items by QuickAction id, for the app model and the app drawer.
        single(module, FolderSource.class, (scope, params) -> new BuiltInItemSource(get(scope, DatabaseDependencies.class)));
        single(module, ItemResolver.class, (scope, params) -> (ItemResolver) get(scope, FolderSource.class));
        single(module, ClockModel.class, (scope, params) -> get(scope, ClockWidget.class));
        single(module, AppEventBus.class, (scope, params) -> new StickyEventBus());
        single(module, UsageRepository.class, (scope, params) -> new AppUsageRepository((WidgetStateStore) get(scope, AppMapHolder.class)));
        single(module, DispatcherProvider.class, (scope, params) -> new DispatcherProvider() { });
        single(module, ThemeProvider.class, (scope, params) -> new WeatherClient(context(scope), get(scope, Json.class),
                new WeatherSettings(context(scope), get(scope, SharedPreferences.class)), get(scope, LockScreenDefaults.class), new TokenSource(),
                get(scope, LocationCache.class)));
        single(module, LocationService.class, ContextBindingFactory.instance);
        // The item store that IconActions saves to has no class yet: its Java holder keeps null until it does.
        single(module, ItemRepository.class, (scope, params) -> null);
        // The shortcut repository turns a pin request into the item it pins.
        single(module, WeatherEventDefaults.class, (scope, params) -> get(scope, ShortcutRepository.class));
        // The settings pages: what the settings screens share (SettingsStore5, its page state the settings sheets share)
        // and the look page with its collaborators, each the registry's instance of the class doing the work.
        single(module, FontManager.class, (scope, params) -> (FontManager) get(scope, FontHolder.class));
        single(module, MainSettingsStore.class, (scope, params) -> new MainSettingsStore(get(scope, ScreenHost.class)));
        single(module, IconShapeOption.class, (scope, params) -> new IconShapeOption(get(scope, IconShapeSettings.class), get(scope, IconPackSource.class),
                get(scope, ProStore.class)));
        single(module, StoreDependencies.class, (scope, params) -> new StoreDependencies(get(scope, SharedPreferences.class), get(scope, AppMapHolder.class),
                new FeatureFlags(), get(scope, AnalyticsTracker.class), get(scope, ChangeListener.class), get(scope, IconStore.class),
                (DiModuleF) get(scope, IconPackInit.class)));
        single(module, OnboardingViewModel.class, (scope, params) -> new OnboardingViewModel(get(scope, SharedPreferences.class), get(scope, DialogManager.class),
                get(scope, CoroutineScopeHolder.class), get(scope, AppServices.class), get(scope, ProBadgeTracker.class), get(scope, PreviewFeature.class),
                get(scope, KeyHandler.class), get(scope, ScreenHost.class), get(scope, FeedStore.class), get(scope, NotificationDotsController.class),
                get(scope, DeviceProfile.class), get(scope, SuspendingAction.class), ((AppActionHandler) get(scope, ItemInfo.class)).getTimeUtil(),
                get(scope, Analytics.class), get(scope, ItemInfo.class)));
        single(module, SettingsStore5.class, (scope, params) -> new SettingsStore5(new BaseStore(get(scope, CoroutineScopeHolder.class).coroutineContext),
                context(scope), get(scope, SharedPreferences.class), get(scope, ProBadgeTracker.class), get(scope, KeyHandler.class),
                get(scope, SettingsStore3.class), get(scope, OnboardingViewModel.class), new ScopeProvider(null), get(scope, ScreenHost.class)));
        // The icon pack row's loader (launcher.IconLoader) isn't in the registry yet: the row's click needs it.
        single(module, LookScreen.class, (scope, params) -> new LookScreen(get(scope, ScreenHost.class), get(scope, FontManager.class),
                get(scope, AppRepository.class), get(scope, MainSettingsStore.class), get(scope, IconPackManager.class), (LookModuleDeps) get(scope, IconPackInit.class),
                (LookState) get(scope, IconPackInit.class), (MeasurementCallback) get(scope, HapticFeedback.class), get(scope, StoreDependencies.class), get(scope, IconLoader.class),
                get(scope, IconShapeOption.class), new ResourceLoader(context(scope))));
        // The notification batcher's services (BatchingSettings): the stored notifications' DAO and the dialog
        // manager its batched-notifications dialog is shown on; BatchOptions has no class, DeferredSource only keeps it.
        single(module, NotificationDao.class, (scope, params) -> get(scope, Database.class).notificationDao());
        single(module, NotificationRepository.class, (scope, params) -> get(scope, DialogManager.class));
        single(module, BatchOptions.class, (scope, params) -> null);
        // The home list's measures (HomeActivity's list controller): the memory manager, the screen's size, one column.
        single(module, GridConfig.class, (scope, params) -> new GridConfig(get(scope, MemoryManagerInitializer.class).memoryManager,
                context(scope).getResources().getDisplayMetrics().widthPixels, context(scope).getResources().getDisplayMetrics().heightPixels, 1,
                get(scope, DeviceProfile.class).cellSpacing));
        // The scrollbar's vibrations (ScrollbarView's vibration manager) are the haptic feedback service's.
        single(module, HapticFeedbackManager.class, (scope, params) -> (HapticFeedbackManager) get(scope, HapticFeedback.class));
        single(module, MeasurementCallback.class, (scope, params) -> get(scope, HapticFeedbackManager.class));
        // The Pro purchase screen (PurchaseProActivity): its billing connection, product store (also the banners'
        // repository), account session and Pro state, and the holders its banners are built from.
        single(module, PurchaseService.class, (scope, params) -> new PurchaseService(context(scope)));
        single(module, ProductStore.class, (scope, params) -> new ProductStore());
        single(module, SessionManager.class, (scope, params) -> new SessionManager(get(scope, ModelProvider.class)));
        single(module, ProManager.class, (scope, params) -> new ProManager(get(scope, ProBadgeTracker.class).hasSubscription()));
        single(module, ProductSource.class, (scope, params) -> productSource(scope, BillingClient.ProductType.SUBS));
        single(module, PurchaseComponent.class, (scope, params) -> new PurchaseComponent(get(scope, PurchaseService.class), get(scope, ProManager.class),
                get(scope, ProductStore.class), productSource(scope, BillingClient.ProductType.INAPP), get(scope, ProductSource.class), null,
                get(scope, SessionManager.class), get(scope, LockScreenDefaults.class), get(scope, SharedPreferences.class), get(scope, ProStore.class), null,
                get(scope, ModelProvider.class), get(scope, OnboardingManager.class), get(scope, EventTracker.class), null, null, null));
        single(module, ProductHolder.class, (scope, params) -> new ProductHolder(get(scope, ProductStore.class)));
        single(module, ReadyOffersHolder.class, (scope, params) -> new ReadyOffersHolder(get(scope, ProductStore.class)));
        single(module, ViewModelHolder.class, (scope, params) -> new ViewModelHolder(get(scope, ProductStore.class)));
        single(module, OffersHolder.class, (scope, params) -> new OffersHolder(get(scope, ProductStore.class)));
        single(module, OffersHolder2.class, (scope, params) -> new OffersHolder2(get(scope, ProductStore.class)));
        single(module, SubscriptionHolder.class, (scope, params) -> new SubscriptionHolder(get(scope, ProductStore.class)));
        single(module, ContentHolder.class, (scope, params) -> new ContentHolder(get(scope, ProductStore.class)));
        single(module, RetryHolder.class, (scope, params) -> new RetryHolder(get(scope, ProductStore.class)));
        single(module, ProgressHolder.class, (scope, params) -> new ProgressHolder(get(scope, ProductStore.class), get(scope, ProStore.class),
                get(scope, LockScreenDefaults.class)));
        single(module, ErrorHolder.class, (scope, params) -> new ErrorHolder(get(scope, ProductStore.class), get(scope, LocationCache.class)));
        single(module, ProStateHolder.class, (scope, params) -> new ProStateHolder(get(scope, ProductStore.class)));
        single(module, ModelHolder.class, (scope, params) -> new ModelHolder(get(scope, ProductStore.class)));
        // Those the screen looks up on each banner of their state (MainDispatcher, IconPackItem, SharedInstance), each over
        // the same product store (ValueHolderFactory's ValueProvider gives it); StateMachineTask 2's StateHolder.
        single(module, PairHolder2.class, (scope, params) -> new PairHolder2(null, get(scope, ProductStore.class)));
        single(module, IconConfigHolder.class, (scope, params) -> new IconConfigHolder(get(scope, IconPackPicker.class), get(scope, ProductStore.class)));
        single(module, ValueProvider.class, (scope, params) -> (ValueProvider) () -> get(scope, ProductStore.class));
        single(module, ValueHolder.class, ValueHolderFactory.INSTANCE);
        single(module, StateHolder.class, SingletonFactory.INSTANCE);
        // Morning mode: the scheduler (the one OwnNotificationDismissedReceiver ends the session on) with the managed
        // restrictions it casts its PreferenceStore to, and the manager that asks to turn it on.
        single(module, ManagedRestrictionStore.class, (scope, params) -> new ManagedRestrictionStore(get(scope, SharedPreferences.class), context(scope)));
        single(module, MorningModeScheduler.class, (scope, params) -> morningModeScheduler(scope));
        single(module, MorningModeManager.class, (scope, params) -> new MorningModeManager(get(scope, DialogManager.class), get(scope, MorningModeScheduler.class),
                get(scope, SharedPreferences.class), get(scope, ConstantsHolder.class), new ConsentState(get(scope, ProStore.class), get(scope, UploadState.class),
                get(scope, OnboardingManager.class), get(scope, DialogManager.class), get(scope, CoroutineScopeHolder.class)), get(scope, UploadState.class), context(scope)));
        // The lock helper (double tap to lock, the lock action): MenuModel and Flagged are AccessibilityContext.
        single(module, MenuModel.class, (scope, params) -> new AccessibilityContext(get(scope, CoroutineScopeHolder.class), context(scope),
                get(scope, SharedPreferences.class), get(scope, ProBadgeTracker.class), get(scope, DialogManager.class), null));
        single(module, Flagged.class, (scope, params) -> (Flagged) get(scope, MenuModel.class));
        // Search from the home toolbar: the web suggestion engines (the one chosen in the settings, fetching from the
        // settings' suggestion base when set) and the search screen, the toolbar's SearchStateHost.
        single(module, SearchEngineManager.class, (scope, params) -> new SearchEngineManager(get(scope, SharedPreferences.class),
                get(scope, LocationCache.class), get(scope, Json.class), get(scope, SettingsStore3.class)));
        single(module, SearchStateHost.class, (scope, params) -> searchScreen(scope));
        // Widgets and pin requests (AddItemActivity): the widget creator and widget store by their own names, the add-item
        // screen's holder (HolderFactory), and the pinned item's placer, the feed store (FeedStore.handleAction).
        single(module, WidgetCreator.class, (scope, params) -> (WidgetCreator) get(scope, SuspendingAction.class));
        single(module, WidgetRepository.class, (scope, params) -> (WidgetRepository) get(scope, WallpaperStore.class));
        single(module, Holder.class, HolderFactory.INSTANCE);
        single(module, ActionHandler.class, (scope, params) -> get(scope, FeedStore.class));
        // The stored shortcuts' icon resolver.
        single(module, IconResolver.class, (scope, params) -> new ShortcutIconResolver(context(scope)));
        // The workers' lookups: the app model and the remote settings under their own classes.
        single(module, WidgetStateStore.class, (scope, params) -> (WidgetStateStore) get(scope, AppMapHolder.class));
        single(module, SettingsStore4.class, (scope, params) -> (SettingsStore4) get(scope, SettingsStore3.class));
        // The icon-pack screens' loader (ApplyIconPackActivity, the look page's icon-pack row, the per-app icon screen):
        // the backend's offer through the settings holder's stand-in, the installed packs among the app model's items.
        single(module, Fetcher.class, (scope, params) -> (Fetcher) get(scope, SettingsHolder.class));
        single(module, PackageLabelLoader.class, (scope, params) -> new PackageLabelLoader(context(scope)));
        single(module, IconLoader.class, (scope, params) -> iconLoader(scope));
        // The item popup (PopupWidgetController.showWidgetPopup): its notification rows' factory and its list's storage, over the dots.
        single(module, PathContentFactory.class, (scope, params) -> new PathContentFactory(get(scope, AnalyticsTracker.class), get(scope, Analytics.class),
                get(scope, Tagged.class), get(scope, FontHolder.class)));
        single(module, StorageContext.class, (scope, params) -> new StorageContext(context(scope), get(scope, Tagged.class)));
        // The screens' holders (ClockFeedItem's long press collapses its host's).
        single(module, HolderProvider.class, (scope, params) -> new SelectionModel());
        // The home clock's Kustom variable sender (ClockFeedItem's events lookup).
        single(module, StateHolder2.class, (scope, params) -> new HomeStateMachine(get(scope, ShortcutRequest.class), context(scope),
                get(scope, ActivityNavigator.class), get(scope, ScreenHost.class), get(scope, IconPackInit.class)));
        // notif: the batcher's dependencies (NotificationListener's kind 3), built by their first-commit factory.
        single(module, BatchingSettings.class, LockScreenComponentFactory.INSTANCE);
        // The types the first-commit factories above (ServiceFactory2, AppDependenciesProvider, SessionStoreFactory,
        // DatabaseDependencyFactory) resolve: the app scope as a kotlinx CoroutineScope, the package manager, and the layout
        // store and session service (null: no class does their work).
        single(module, CoroutineScope.class, (scope, params) -> get(scope, CoroutineScopeHolder.class));
        single(module, PackageManager.class, (scope, params) -> context(scope).getPackageManager());
        single(module, LayoutStore.class, (scope, params) -> null);
        single(module, SessionService.class, (scope, params) -> null);
        // The items' restored-icon store and clock that DatabaseDependencyFactory builds ItemParams with.
        single(module, IconCacheStore.class, (scope, params) -> new IconCacheStore());
        single(module, Clock.class, (scope, params) -> new TimeSource(1));
        // feed: the weather settings' repository is the weather widget the item handler's widget manager holds while
        // weather is on and paid for (null otherwise), looked up afresh each time as the manager makes and drops it.
        module.registerAlways(new FactoryBindingProvider(new Binding(ClassKey.of(WeatherRepository.class),
                (Function2) (scope, params) -> ((AppActionHandler) get(scope, ItemInfo.class)).ioDispatcher.weatherWidget, 2)));
        // What the widget creator's factory (StateFactory2) looks up: its settings dialog host and the widget
        // picker's services.
        single(module, DialogHost.class, (scope, params) -> new DialogHost(context(scope), null, null));
        single(module, ServiceBundle.class, (scope, params) -> new ServiceBundle(new ContextBinding2(context(scope), get(scope, IconPackLoader.class)), null, null,
                get(scope, ShortcutRequest.class), get(scope, WallpaperStore.class), get(scope, ErrorHandler.class)));
        // popup: the shortcut pinning of the item options (pin to favourites / the app list), over LauncherApps and the stores.
        single(module, NougatShortcutManager.class, (scope, params) -> new NougatShortcutManager(context(scope), (AccountAccessor) get(scope, IconStore.class),
                (WidgetStateStore) get(scope, AppMapHolder.class), get(scope, FeedStore.class),
                get(scope, ShortcutRepository.class), get(scope, FeedStore.class), null));
        // settings: the settings sheets' calendar access and notification-access module (OnboardingViewModel's).
        single(module, CalendarAccess.class, (scope, params) -> new CalendarAccess(context(scope)));
        single(module, DiModuleB.class, (scope, params) -> new DiModuleB(context(scope), get(scope, CoroutineScopeHolder.class)));
        // settings: the settings root's advanced page (SettingsActionListener's rows).
        single(module, SettingsScreen.class, (scope, params) -> new SettingsScreen(get(scope, ScreenHost.class), get(scope, ProStore.class),
                new ConsentState(get(scope, ProStore.class), get(scope, UploadState.class), get(scope, OnboardingManager.class),
                        get(scope, DialogManager.class), get(scope, CoroutineScopeHolder.class)), new ChangelogSource()));
        // the settings root's links page (LinkClickListener's rows) and the credits page it opens.
        single(module, LinksScreen.class, (scope, params) -> new LinksScreen(get(scope, ScreenHost.class), get(scope, ProStore.class)));
        // the settings root's notifications page (PreferenceActionHandler2's rows).
        single(module, NotificationsScreen.class, (scope, params) -> new NotificationsScreen(get(scope, ScreenHost.class), get(scope, ProStore.class),
                get(scope, NotificationDotsController.class), get(scope, NotificationOnboarding.class), get(scope, ActivityNavigator.class),
                get(scope, FeedStore.class)));
        // notif2: the batched-notifications screen's parts (BatchedNotificationsActivity's batchSettings, LazyFactory kind 11):
        // the apps, users, message views and chips' font its notification rows are bound with (as the popup's rows), their tiles'
        // factory, the dots controller they open and cancel notifications through, and the haptics a row toggle ticks.
        single(module, SourceSpec.class, (scope, params) -> new SourceSpec(get(scope, AppMapHolder.class), get(scope, Analytics.class),
                get(scope, AnalyticsTracker.class), get(scope, FontHolder.class), get(scope, ItemFactory.class), get(scope, Tagged.class),
                get(scope, HapticFeedbackManager.class)));
        // onboard: the notification onboarding (NotificationOnboardingAction's dialogs, shown by the notification card's
        // button): the analytics store, the dots controller, the onboarding manager as its change notifier (bit 16 =
        // that card), the navigator that opens the notification access settings.
        single(module, NotificationOnboarding.class, (scope, params) -> new NotificationOnboarding(get(scope, ProStore.class),
                get(scope, NotificationDotsController.class), get(scope, OnboardingManager.class), get(scope, ActivityNavigator.class)));
        // morning: the screen state (ScreenStateMapper, as ModuleRegistrar binds it) and what it resolves that had no binding:
        // the theme (LookState), the web search repository (ServiceFactory3: its profile store is the SettingsHolder, its
        // flags ComponentBindingLambda's), the settings loader (ContextWrapperFactory), the filter model (HomeRoleFactory,
        // over the screen host's section dependencies), the device checks and sort model; null where no class does the work.
        single(module, ScreenState.class, ScreenStateMapper.INSTANCE);
        single(module, LookState.class, (scope, params) -> (LookState) get(scope, IconPackInit.class));
        single(module, Repository.class, ServiceFactory3.INSTANCE);
        single(module, ProfileStore.class, (scope, params) -> get(scope, SettingsHolder.class));
        single(module, FeatureFlags2.class, ComponentBindingLambda.INSTANCE);
        single(module, SettingsLoader.class, ContextWrapperFactory.INSTANCE);
        single(module, FilterModel.class, HomeRoleFactory.INSTANCE);
        single(module, SessionConfig.class, (scope, params) -> get(scope, ScreenHost.class).blurController.config);
        single(module, DeviceChecks.class, (scope, params) -> new DeviceChecks());
        single(module, SortModel.class, (scope, params) -> new SortModel());
        single(module, ScreenStateSource.class, (scope, params) -> null);
        single(module, HostController.class, (scope, params) -> null);
        single(module, ComponentProvider.class, (scope, params) -> null);
        single(module, SettingsProvider.class, (scope, params) -> null);
        // pro: the Pro screen's content (PurchaseProContent, built by PurchaseProActivity): the screen's remote settings,
        // the Pro purchase manager (its promotion is the banner), the font manager its letter avatars use, the switch-launcher action.
        // The switch-launcher action is the registry's FallbackAction (the access-denied screen looks it up too).
        single(module, FallbackAction.class, (scope, params) -> new FallbackActionImpl());
        single(module, ContextAnchor.class, (scope, params) -> new ContextAnchor(new PurchaseKey(get(scope, SettingsStore4.class)),
                get(scope, PreviewFeature.class), get(scope, FontHolder.class), get(scope, FallbackAction.class)));
        // weather: what the weather settings presenter (SuspendCoroutine, CalendarModuleFactory) looks up besides the bound
        // types: the platform flags, the weather settings over the app's preferences, and the onboarding manager as the
        // change notifier (calendar 1, weather 1024: the Pro onboarding bits its settings finish).
        single(module, FeatureFlags.class, (scope, params) -> new FeatureFlags());
        single(module, WeatherSettings.class, (scope, params) -> new WeatherSettings(context(scope), get(scope, SharedPreferences.class)));
        single(module, ChangeNotifier.class, (scope, params) -> get(scope, OnboardingManager.class));
        // arcade: the "arcade" secret command's parts (ModuleRegistrar's AppComponents2); DataStore and UserPrefs are
        // memberless and the game reads neither, so they stay null.
        single(module, AppComponents2.class, (scope, params) -> new AppComponents2(context(scope), get(scope, CoroutineScope.class),
                null, null, get(scope, MeasurementCallback.class), get(scope, SharedPreferences.class), get(scope, ProStore.class),
                get(scope, FeatureFlags.class)));
        // outs4: what FontModuleFactory (the item tap handler, ItemInfo) looks up besides the bound types: its listener
        // registry, Pro repository, gate, action constants (the Sesame shortcut options), widget settings and state dispatcher.
        single(module, ListenerRegistry.class, (scope, params) -> new ItemListenerRegistry());
        single(module, Repository2.class, (scope, params) -> new Repository2(get(scope, ProStore.class), get(scope, CoroutineScopeHolder.class)));
        single(module, Gate.class, (scope, params) -> new Gate(get(scope, IconStore.class)));
        single(module, ActionConstants.class, (scope, params) -> shortcutOptions(scope));
        single(module, WidgetSettingsManager.class, (scope, params) -> widgetSettingsManager(scope));
        single(module, StateChangeDispatcher.class, (scope, params) -> new StateChangeDispatcher(get(scope, AnalyticsSettings.class)));
        // settings: the launcher model's shortcut spec (MixedPairConverter) over the context holder ContextProvider2 builds.
        single(module, AppContextHolder.class, ContextProvider2.INSTANCE);
        single(module, ShortcutItemSpec.class, MixedPairConverter.INSTANCE);
        // icons: the built-in icon packs' settings (the "~dots~" background prompt, the "~nld~" style options) that the icon
        // pack sheet's IconPackExportJob reads through IconLoader.onResult.
        single(module, IconPackSettings2.class, (scope, params) -> new IconPackSettings2(get(scope, DialogManager.class),
                get(scope, SharedPreferences.class), get(scope, IconPackInit.class), get(scope, IconStore.class), get(scope, AppMapHolder.class),
                get(scope, IconModel.class), get(scope, PreviewFeature.class), get(scope, ProBadgeTracker.class), get(scope, IconLoader2.class)));
        // dialogs: the stored app tags (DiagnosticsController.joinLines) and the widget rows' flag writer (ItemFlagUpdater).
        single(module, SafeActivityResultRegistry.class, (scope, params) -> new SafeActivityResultRegistry(get(scope, Database.class)));
        single(module, ItemStore.class, (scope, params) -> new ItemStore(get(scope, WidgetRepository.class)));
        // The typed commands' icon-size preview and renderer (resize, resizex) and next-alarm lookup (nextalarminternal).
        single(module, SizePreview.class, (scope, params) -> new SizePreviewImpl());
        single(module, IconRendererImpl.class, (scope, params) -> get(scope, HostImpl.class).getOrCreateSpec());
        single(module, AlarmScheduler.class, (scope, params) -> new AlarmScheduler(context(scope), get(scope, SharedPreferences.class)));
        return module;
    }

    /** The item tap handler's action constants: the Sesame shortcut options (search asks Sesame through them). */
    private static ShortcutOptions shortcutOptions(Object scope) {
        Context context = context(scope);
        SharedPreferences prefs = get(scope, SharedPreferences.class);
        return new ShortcutOptions(get(scope, ShortcutRequest.class), get(scope, EventBus.class), get(scope, LoadCallbacks.class),
                new IntegrationRegistry(), get(scope, Database.class), get(scope, AppMapHolder.class), context, get(scope, ProBadgeTracker.class),
                get(scope, KeyHandler.class), prefs, new ShortcutFactory(get(scope, ItemParams.class), new SesameIconLoader(context)));
    }

    /** The item tap handler's widget settings: the weather widget factory and the app dependencies it builds with. */
    private static WidgetSettingsManager widgetSettingsManager(Object scope) {
        Context context = context(scope);
        SharedPreferences prefs = get(scope, SharedPreferences.class);
        CoroutineScopeHolder scopeHolder = get(scope, CoroutineScopeHolder.class);
        return new WidgetSettingsManager(prefs, get(scope, ProBadgeTracker.class), get(scope, UploadState.class),
                new WeatherWidgetFactory(context, scopeHolder, prefs, get(scope, ColorStore.class), new WeatherSettings(context, prefs), get(scope, EventDispatcher.class),
                        get(scope, ThemeProvider.class), get(scope, ConstantsHolder.class), get(scope, DispatcherProvider.class), get(scope, LocationCache.class),
                        get(scope, LockScreenDefaults.class), get(scope, LocationService.class), new WeatherRequester(context, prefs)),
                new AppDependencies2(scopeHolder, context, prefs, get(scope, ConstantsHolder.class), get(scope, ColorStore.class), get(scope, AppServices.class),
                        get(scope, EventDispatcher.class), get(scope, ProBadgeTracker.class)),
                new ContextProvider(context, new ContextDependency()), get(scope, AppServices.class));
    }

    /**
     * The launcher's settings state. It keeps the screen host, which is built from it (through
     * OnboardingDependencies), so it is made before the host and never reads it.
     */
    private static SettingsStore settingsStore(Object scope) {
        return new SettingsStore(get(scope, SharedPreferences.class), get(scope, AppRepository.class), get(scope, UsageStatsRepository.class),
                get(scope, MemoryCache.class), (LookState) get(scope, IconPackInit.class), null, get(scope, PopupWidgetController.class),
                get(scope, LayoutState.class), null);
    }

    /**
     * The screen host with its screens: the host is declared in the registry as soon as it is made, so
     * the home screen (which attaches itself to the registry's host as the root screen) and the app
     * drawer can be built from it before LauncherStartup commits the first transition.
     */
    private static ScreenHost screenHost(Object scope) {
        Context context = context(scope);
        SharedPreferences prefs = get(scope, SharedPreferences.class);
        CoroutineScopeHolder scopeHolder = get(scope, CoroutineScopeHolder.class);
        TransitionDriver transitionDriver = new TransitionDriver();
        SetupParams setup = new SetupParams(new SessionConfig(context, null, get(scope, SubscriptionStatus.class), get(scope, AppRepository.class),
                get(scope, ShortcutRepository.class), null, null, null, get(scope, ItemFactory.class), get(scope, AppMapHolder.class), null),
                get(scope, WallpaperStore.class), get(scope, SuspendingAction.class));
        OnboardingDependencies onboarding = new OnboardingDependencies(get(scope, SettingsStore.class), get(scope, ActivityNavigator.class),
                get(scope, IconPackSource.class), get(scope, IconLoader2.class), get(scope, SettingsHolder.class), get(scope, Navigator.class), new Preferences(),
                scopeHolder, new HostContext(null), get(scope, IconPackLoader.class));
        SettingsController settingsController = new SettingsController(context, get(scope, FeedStore.class), new FeedSource(null, null),
                get(scope, OnboardingManager.class), get(scope, EventBus.class));
        // The item list's remover is the app model (WidgetStateStore).
        WidgetStateStore model = (WidgetStateStore) get(scope, AppMapHolder.class);
        ScreenHost host = new ScreenHost(null, null, transitionDriver, setup,
                new TransitionSpec(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
                get(scope, IconModel.class), get(scope, ActivityNavigator.class), settingsController, onboarding,
                new ResourceProvider(context, context.getPackageName()), get(scope, ItemInfo.class), get(scope, DialogManager.class), get(scope, ItemFactory.class),
                get(scope, PopupWidgetController.class), get(scope, Navigator.class), model, get(scope, NotificationDotsController.class));
        // What LauncherStartup reads off the host to build its controller and navigator.
        host.state = new ScreenHostState(model, null, get(scope, AppRepository.class), get(scope, ProStore.class), null, null, null, null, null, null, null,
                null, null, null, transitionDriver.scope, null, null, null, null);
        host.navigationDeps = new NavigationDeps(transitionDriver.scope, new TimeSource(1), model, null);
        KClass key = ClassKey.of(ScreenHost.class);
        ServiceLocator.koin().registry.instances.put(Registry.indexKey(key, null, ScopeRegistry.defaultMarker),
                new BindingProvider(new Binding(key, new ListenerHolder(1, host), 1)));

        AppRepository repository = get(scope, AppRepository.class);
        ProManager proManager = get(scope, ProManager.class);
        AppLauncher appLauncher = new AppLauncher(prefs, repository);
        TutorialController tutorialController = new TutorialController();
        ClockModel clockModel = get(scope, ClockModel.class);
        // The home screen's button, made with the host in the home screen's theme; the home activity shows it.
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(context, R.style.Theme_Launcher_Home));
        FabIconBinder fabIcon = new FabIconBinder(() -> fab, fab, scopeHolder, new ScopeProvider(null),
                get(scope, IconPackInit.class), new FeatureFlags(), ((AppActionHandler) get(scope, ItemInfo.class)).getTimeUtil(), get(scope, Navigator.class), context, prefs,
                new HomeScreenViewModel(), get(scope, IconModel.class), get(scope, ProBadgeTracker.class), get(scope, KeyHandler.class), get(scope, FolderSource.class),
                get(scope, DialogManager.class), repository, get(scope, ProStore.class), get(scope, PreferenceStore.class), get(scope, MemoryManagerInitializer.class));
        HomeScreen home = new HomeScreen(host.itemStore,
                new FabDependencies(repository, context, host, null, null, new CoinRepository(), context, prefs, null, null, proManager, null,
                        get(scope, HapticFeedback.class), fabIcon, clockModel, get(scope, ProStore.class), new PermissionHelper(), null),
                proManager, appLauncher, clockModel, get(scope, ProStore.class), new HsiFactory(), get(scope, AppEventBus.class), model,
                new ConfigurationSourceImpl(), tutorialController, new SecondaryScreenArgs(null), new TutorialTileFactory(tutorialController),
                new MediaPlayerDependencies(get(scope, IconPackInit.class), appLauncher, null, prefs, get(scope, ProStore.class)),
                new ClockDependencies(context, get(scope, LayoutState.class), get(scope, ColorStore.class), ((AppActionHandler) get(scope, ItemInfo.class)).ioDispatcher,
                        new LazyProvider(() -> get(scope, StateHolder2.class)), get(scope, HolderProvider.class)),
                get(scope, UsageRepository.class), new ScreenDependencies(context), new AppearanceSourceImpl(), new PinnedProviderDependencies(null, repository),
                new NotificationProviderDependencies(repository, prefs, null),
                new WidgetHostDependencies(null, repository, context, null, proManager, null, null, clockModel, tutorialController, null, null, null));
        // The clock row shows the widget manager's snapshot (weather, battery, calendar event): it is rebound when that changes.
        ((AppActionHandler) get(scope, ItemInfo.class)).ioDispatcher.observers.add((TutorialListener) () -> home.onTimeTick(System.currentTimeMillis()));
        ScreenDependencies drawerHost = new ScreenDependencies(context);
        host.navigator = new AppDrawerSection(drawerHost, drawerHost, get(scope, LoadCallbacks.class), get(scope, DeviceProfile.class),
                get(scope, ItemResolver.class));
        return host;
    }



    /**
     * One kind of the Pro products (in-app: the lifetime product; subscriptions: monthly and yearly), by the
     * product ids the Pro purchase manager reads from the remote settings.
     */
    private static ProductSource productSource(Object scope, String productType) {
        ProPurchaseManager manager = (ProPurchaseManager) get(scope, KeyHandler.class);
        return () -> {
            Triple<String, String, String> ids = manager.getProductIds();
            List<String> products = BillingClient.ProductType.INAPP.equals(productType)
                    ? Collections.singletonList(ids.getThird()) : Arrays.asList(ids.getFirst(), ids.getSecond());
            List<QueryProductDetailsParams.Product> list = new ArrayList<>();
            for (String id : products) {
                list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
            }
            return list;
        };
    }

    /**
     * Home shows the favourites and the widget stack: the app repository's home items and widgets start as the stored
     * favourites and grouped feed (the round button's tap and swipe-up items its sections 10 and 11), and follow their changes.
     */
    private static FeedStore favouritesOnHome(FeedStore feeds, AppRepositoryImpl repository) {
        repository.homeItems.setValue(AppRepositoryImpl.itemsOf(feeds.starred.getCurrentItems()));
        repository.widgets.setValue(AppRepositoryImpl.widgetsOf(feeds.groupedFeed.getCurrentItems()));
        repository.fabTapItems.setValue(AppRepositoryImpl.itemsOf(feeds.unreadCounter.getCurrentItems()));
        repository.fabSwipeItems.setValue(AppRepositoryImpl.itemsOf(feeds.starCounter.getCurrentItems()));
        feeds.addListener(repository);
        return feeds;
    }

    private static void single(ComponentRegistry module, Class type, Function2 definition) {
        module.registerAlways(new BindingProvider(new Binding(ClassKey.of(type), definition, 1)));
    }

    private static <T> T get(Object scope, Class<T> type) {
        return (T) ((Scope3) scope).get(null, ClassKey.of(type), null);
    }

    private static Context context(Object scope) {
        return get(scope, Context.class);
    }

    /**
     * The search screen: it matches the app model's apps (the feed store's SettingsFeed) with the label normalizer,
     * asks Sesame through its options (the item handler's ShortcutOptions) and the registry's suggestion engines.
     */
    private static SearchScreen searchScreen(Object scope) {
        Context context = context(scope);
        ShortcutOptions sesame = (ShortcutOptions) ((AppActionHandler) get(scope, ItemInfo.class)).getTimeUtil();
        SearchEngineManager engines = get(scope, SearchEngineManager.class);
        SearchEnvironment environment = new SearchEnvironment(get(scope, IconPackLoader.class), get(scope, IconModel.class), sesame, context,
                new HostConfig(context, sesame, get(scope, CoroutineScopeHolder.class)), engines.isEngineSelected(), false,
                get(scope, AppMapHolder.class), get(scope, DeviceProfile.class));
        return new SearchScreen(new ScreenDependencies(context), environment, engines);
    }

    /** The morning mode scheduler: it and the sessions it starts read the managed restrictions store. */
    private static MorningModeScheduler morningModeScheduler(Object scope) {
        SharedPreferences prefs = get(scope, SharedPreferences.class);
        ManagedRestrictionStore restrictions = get(scope, ManagedRestrictionStore.class);
        return new MorningModeScheduler(prefs, new MorningModeDependencies(context(scope), get(scope, CoroutineScopeHolder.class), prefs,
                (UsageStatsSource) get(scope, UsageStatsRepository.class), get(scope, AppDependencies.class), restrictions),
                get(scope, UsageStatsRepository.class), restrictions, get(scope, AppDependencies.class));
    }

    /**
     * The icon-pack loader: the offer dialog's purchase collaborators (only kept), the per-app icon screen's apps, Pro
     * state, section host and hide-apps row; the two hooks it only keeps have no members (no class implements them).
     */
    private static IconLoader iconLoader(Object scope) {
        Context context = context(scope);
        IconPackConfig offer = new IconPackConfig(get(scope, ProductStore.class), get(scope, PurchaseService.class), get(scope, ProductSource.class),
                get(scope, ProStore.class), get(scope, EventTracker.class), get(scope, SharedPreferences.class));
        IconScreenDependencies iconScreen = new IconScreenDependencies(get(scope, AssistantIconSync.class), get(scope, ProStore.class),
                new ScreenDependencies(context), get(scope, ItemFactory.class));
        return new IconLoader(get(scope, IconPackSource.class), get(scope, IconLoader2.class), get(scope, PackageLabelLoader.class),
                get(scope, ChangeListener.class), get(scope, Fetcher.class), context, get(scope, DialogManager.class), get(scope, LoadCallbacks.class),
                get(scope, ProBadgeTracker.class), get(scope, PreviewFeature.class), offer, get(scope, CoroutineScopeHolder.class),
                get(scope, AssistantIconSync.class), get(scope, SharedPreferences.class), iconScreen, new IconPackHints() { }, get(scope, ErrorHandler.class),
                new IconPackEvents() { });
    }
}
