/*
 * A singleton two-argument factory that builds a WidgetCreator. It resolves eight services from
 * the Scope3 by class key, wraps a StateMachineTask over the same scope in a LazyProvider, and
 * passes all nine values to the WidgetCreator constructor by position.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class StateFactory2 extends NumberedBase implements Function2 {

    public static final StateFactory2 INSTANCE;

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope3 scope = (Scope3) object;
        ParametersHolder typedValue = (ParametersHolder) object2;
        AnalyticsSettings value = (AnalyticsSettings) scope.get(null, ClassKey.of(AnalyticsSettings.class), null);
        ProBadgeTracker value2 = (ProBadgeTracker) scope.get(null, ClassKey.of(ProBadgeTracker.class), null);
        DialogHost value3 = (DialogHost) scope.get(null, ClassKey.of(DialogHost.class), null);
        WallpaperStore wallpaperStore = (WallpaperStore) scope.get(null, ClassKey.of(WallpaperStore.class), null);
        DialogManager value4 = (DialogManager) scope.get(null, ClassKey.of(DialogManager.class), null);
        KeyHandler value5 = (KeyHandler) scope.get(null, ClassKey.of(KeyHandler.class), null);
        // This dependency is not resolved here. WidgetCreator receives the provider, which is
        // built from the same scope with the argument 1.
        StateMachineTask modalInsetLambda = new StateMachineTask(scope, 1);
        LazyProvider lazyProvider = new LazyProvider(modalInsetLambda);
        ErrorHandler contextUtils = (ErrorHandler) scope.get(null, ClassKey.of(ErrorHandler.class), null);
        ServiceBundle animationOverrideScale = (ServiceBundle) scope.get(null, ClassKey.of(ServiceBundle.class), null);
        // The arguments are positional: the provider goes seventh, between KeyHandler and
        // ErrorHandler, so a change to the constructor's order must be matched here.
        return new WidgetCreator(value, value2, value3, wallpaperStore, value4, value5, lazyProvider, contextUtils, animationOverrideScale);
    }

    static {
        StateFactory2 stateFactory = new StateFactory2();
        INSTANCE = stateFactory;
    }

    public StateFactory2() {
        // The 2 matches the two arguments that invoke takes.
        super(2);
    }
}
