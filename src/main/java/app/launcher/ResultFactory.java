/*
 * Shared Function2 that builds an EventDispatcher2 from four dependencies fetched by class from
 * the Scope3 passed as its first argument; the ParametersHolder argument is cast but not read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ResultFactory extends NumberedBase implements Function2 {
    public static final ResultFactory INSTANCE = new ResultFactory();

    public ResultFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$singleOf, Object params) {
        Scope3 $this$single = (Scope3) $this$singleOf;
        ParametersHolder it = (ParametersHolder) params;
        // The fetches follow the constructor's parameter order: AppState, SettingsHolder,
        // KeyHandler, then AnalyticsSettings.
        return new EventDispatcher2((AppState) $this$single.get(null, ClassKey.create(AppState.class), null), (SettingsHolder) $this$single.get(null,
                ClassKey.create(SettingsHolder.class), null), (KeyHandler) $this$single.get(null, ClassKey.create(KeyHandler.class), null), (AnalyticsSettings) $this$single.get(null, ClassKey.create(AnalyticsSettings.class), null));
    }
}
