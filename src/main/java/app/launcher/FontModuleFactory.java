/*
 * Factory that builds an AppActionHandler when called with a scope and a Koin ParametersHolder. It
 * resolves each collaborator from the scope by its class key, one after another in a fixed order,
 * and passes them to the constructor. The last argument is a LazyProvider that wraps a
 * StateMachineTask holding the same scope. The parameters holder is cast but not read further.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class FontModuleFactory extends NumberedBase implements Function2 {
    /**
     * The class has no fields, so one shared instance serves every call.
     */
    public static final FontModuleFactory INSTANCE = new FontModuleFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        // Every dependency is looked up the same way: a null first argument, the class key, and
        // null as the last argument.
        Context context = (Context) scope.resolve(null, ClassKey.keyOf(Context.class), null);
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.resolve(null, ClassKey.keyOf(CoroutineScopeHolder.class), null);
        DialogManager viewTarget = (DialogManager) scope.resolve(null, ClassKey.keyOf(DialogManager.class), null);
        ShortcutRequest shortcutRequest = (ShortcutRequest) scope.resolve(null, ClassKey.keyOf(ShortcutRequest.class), null);
        ListenerRegistry actionCallback = (ListenerRegistry) scope.resolve(null, ClassKey.keyOf(ListenerRegistry.class), null);
        Repository2 repository2 = (Repository2) scope.resolve(null, ClassKey.keyOf(Repository2.class), null);
        Gate gate = (Gate) scope.resolve(null, ClassKey.keyOf(Gate.class), null);
        WeatherEventDefaults eventDefaults = (WeatherEventDefaults) scope.resolve(null, ClassKey.keyOf(WeatherEventDefaults.class), null);
        ErrorHandler errorHandler = (ErrorHandler) scope.resolve(null, ClassKey.keyOf(ErrorHandler.class), null);
        ActionConstants actionConstants = (ActionConstants) scope.resolve(null, ClassKey.keyOf(ActionConstants.class), null);
        WidgetSettingsManager widgetSettingsManager = (WidgetSettingsManager) scope.resolve(null, ClassKey.keyOf(WidgetSettingsManager.class), null);
        Analytics analytics = (Analytics) scope.resolve(null, ClassKey.keyOf(Analytics.class), null);
        PopupWidgetController popupWidgetController = (PopupWidgetController) scope.resolve(null, ClassKey.keyOf(PopupWidgetController.class), null);
        DiModuleE diModuleE = (DiModuleE) scope.resolve(null, ClassKey.keyOf(DiModuleE.class), null);
        Flagged flagged = (Flagged) scope.resolve(null, ClassKey.keyOf(Flagged.class), null);
        PreviewFeature keyHandler = (PreviewFeature) scope.resolve(null, ClassKey.keyOf(PreviewFeature.class), null);
        StateChangeDispatcher stateChangeDispatcher = (StateChangeDispatcher) scope.resolve(null, ClassKey.keyOf(StateChangeDispatcher.class), null);
        ConstantsHolder constants = (ConstantsHolder) scope.resolve(null, ClassKey.keyOf(ConstantsHolder.class), null);
        // Argument order must match the AppActionHandler constructor: 18 resolved values, the
        // MorningModeScheduler resolved inline as the 19th, and the LazyProvider as the 20th.
        return new AppActionHandler(
                context,
                coroutineScopeHolder,
                viewTarget,
                shortcutRequest,
                actionCallback,
                repository2,
                gate,
                eventDefaults,
                errorHandler,
                actionConstants,
                widgetSettingsManager,
                analytics,
                popupWidgetController,
                diModuleE,
                flagged,
                keyHandler,
                stateChangeDispatcher,
                constants,
                (MorningModeScheduler) scope.resolve(null, ClassKey.keyOf(MorningModeScheduler.class), null),
                new LazyProvider(new StateMachineTask(scope, 0))
        );
    }

    public FontModuleFactory() {
        // Passes 2, matching the two arguments invoke takes.
        super(2);
    }
}
