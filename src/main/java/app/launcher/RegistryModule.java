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
        single(module, DialogManager.class, (scope, params) -> new DialogManagerImpl(context(scope), null, get(scope, SharedPreferences.class)));
        single(module, Json.class, (scope, params) -> Json.Default);
        single(module, SettingsStore3.class, (scope, params) -> new SettingsStore4(context(scope)));
        // LauncherPromptController casts its PreferenceStore to SettingsStore4 and its AppRepository to ActivityNavigator.
        single(module, MemoryCache.class, (scope, params) -> new LauncherPromptController(context(scope),
                (PreferenceStore) get(scope, SettingsStore3.class), get(scope, SharedPreferences.class), get(scope, ActivityNavigator.class)));
        single(module, LocationCache.class, ContextDependencyFactory.INSTANCE);
        single(module, LockScreenDefaults.class, (scope, params) -> new BillingHost(get(scope, SharedPreferences.class), get(scope, LocationCache.class)));
        single(module, ProStore.class, (scope, params) -> new ProStore(context(scope), get(scope, SharedPreferences.class), get(scope, MemoryCache.class)));
        // LazyFactory's kind 25, which SettingsActivity casts to ReviewPrompt.
        single(module, BackupManager.class, (scope, params) -> new ReviewPrompt(get(scope, AppRepository.class), context(scope),
                get(scope, SharedPreferences.class), get(scope, SettingsStore3.class), get(scope, MemoryCache.class),
                get(scope, ProStore.class), get(scope, CoroutineScopeHolder.class)));
        // The subscriptions ProPurchaseManager.getProductIds falls back to.
        single(module, EventTracker.class, (scope, params) -> new EventTracker(context(scope), Arrays.asList("13.sub.pro.monthly", "11.sub.pro.yearly")));
        // The weather settings presenter, from its fourteen services.
        single(module, SuspendCoroutine.class, CalendarModuleFactory.INSTANCE);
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
