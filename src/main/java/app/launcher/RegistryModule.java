package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.json.Json;

import launcher.IconPackFactoryImpl;
import launcher.LookState;

/**
 * The app's module as the start needs it: the singles that its files resolve from the registry's
 * root scope, each built from the class that does the work and the other singles it takes (the
 * first commit's own modules, ServiceBindings and ModuleRegistrar, bind types whose names it
 * doesn't hold). A registry name that several classes implement is bound to the one that the
 * README's decisions name.
 */
public final class RegistryModule {
    private RegistryModule() {
    }

    public static ComponentRegistry create() {
        ComponentRegistry module = new ComponentRegistry(false);
        single(module, SharedPreferences.class, (scope, params) -> PreferenceManager.getDefaultSharedPreferences(context(scope)));
        single(module, CoroutineScopeHolder.class, (scope, params) -> new CoroutineScopeHolder());
        single(module, ActivityNavigator.class, StubFactory.INSTANCE);
        single(module, AppRepository.class, (scope, params) -> new AppRepositoryImpl(StateFlowKt.MutableStateFlow(Collections.emptyList()),
                StateFlowKt.MutableStateFlow(Collections.emptyList()), StateFlowKt.MutableStateFlow(false),
                SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND)));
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
        single(module, Json.class, (scope, params) -> Json.Default);
        single(module, SettingsStore3.class, (scope, params) -> new SettingsStore4(context(scope)));
        // LauncherPromptController casts its PreferenceStore to SettingsStore4 and its AppRepository to ActivityNavigator.
        single(module, MemoryCache.class, (scope, params) -> new LauncherPromptController(context(scope),
                (PreferenceStore) get(scope, SettingsStore3.class), get(scope, SharedPreferences.class), get(scope, ActivityNavigator.class)));
        single(module, LocationCache.class, ContextDependencyFactory.INSTANCE);
        // WallpaperCollectionActivity fetches its manifest with the same client.
        single(module, ApiClient.class, (scope, params) -> get(scope, LocationCache.class));
        single(module, LockScreenDefaults.class, (scope, params) -> new BillingHost(get(scope, SharedPreferences.class), get(scope, LocationCache.class)));
        single(module, ProStore.class, (scope, params) -> new ProStore(context(scope), get(scope, SharedPreferences.class), get(scope, MemoryCache.class)));
        // The account repository is the account state; the error dialogs go through the dialog manager.
        single(module, ModelProvider.class, (scope, params) -> get(scope, LockScreenDefaults.class));
        // The remote settings' store (PreferenceStoreImpl, which ProPurchaseManager casts to) and the survey component it holds.
        single(module, PreferenceStore.class, StoreFactory.INSTANCE);
        single(module, UsageStatsRepository.class, (scope, params) -> new UsageStatsSource());
        single(module, PreferenceStoreHolder.class, (scope, params) -> new PreferenceStoreHolder(get(scope, SharedPreferences.class), context(scope),
                new AppComponent(context(scope), get(scope, SharedPreferences.class), get(scope, UsageStatsRepository.class),
                        get(scope, DialogManager.class), get(scope, CoroutineScopeHolder.class))));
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
                get(scope, ModelProvider.class), get(scope, EventTracker.class), get(scope, SettingsStore3.class), new AppHostImpl(), get(scope, ProBadgeTracker.class),
                get(scope, OnboardingManager.class), get(scope, DialogManager.class), get(scope, LockScreenDefaults.class), new DialogThemeProviderImpl(),
                get(scope, IconPackPicker.class), get(scope, LocationCache.class), get(scope, ErrorHandler.class), new ApplicationProvider()));
        single(module, SettingsViewModel.class, (scope, params) -> new SettingsViewModel(new IconCacheEntry(get(scope, KeyHandler.class))));
        // The preferences OwnNotificationDismissedReceiver records the changelog version seen in.
        single(module, DiModuleD.class, (scope, params) -> new DiModuleD(get(scope, SharedPreferences.class)));
        // No class implements these; PurchaseProActivity only keeps them.
        single(module, ActionBarHost.class, (scope, params) -> null);
        single(module, ResultHost.class, (scope, params) -> null);
        return module;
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
}
