/*
 * Serves as the two-argument builder function for a Koin singleton: given a scope, it resolves
 * seven dependencies by class and constructs a ScreenComponent from them. A single shared INSTANCE
 * is exposed so registration can reuse it.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class ComponentFactory extends NumberedBase implements Function2 {

    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public ComponentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope3 $this$single = (Scope3) scope;
        ParametersHolder it = (ParametersHolder) params;
        // Each dependency is looked up by its class key with no qualifier and no parameters, in
        // the constructor's argument order. Any failed lookup in the scope propagates out of
        // invoke.
        return new ScreenComponent(
            (ScreenHost) $this$single.get(null, ClassKey.of(ScreenHost.class), null),
            (AppComponent) $this$single.get(null, ClassKey.of(AppComponent.class), null),
            (ScreenState) $this$single.get(null, ClassKey.of(ScreenState.class), null),
            (ScreenSettings) $this$single.get(null, ClassKey.of(ScreenSettings.class), null),
            (ScreenNavigator) $this$single.get(null, ClassKey.of(ScreenNavigator.class), null),
            (ScreenTheme) $this$single.get(null, ClassKey.of(ScreenTheme.class), null),
            (ScreenAnalytics) $this$single.get(null, ClassKey.of(ScreenAnalytics.class), null));
    }
}
