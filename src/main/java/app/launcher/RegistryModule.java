package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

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
