/*
 * Provides a singleton two-argument factory that reads three dependencies from a Scope3 and
 * combines them into a new CombinedState on each call.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

public final class ComposedFactory extends NumberedBase implements Function2 {
    public static final ComposedFactory INSTANCE;

    static {
        INSTANCE = new ComposedFactory();
    }

    public ComposedFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$single, Object it) {
        // Only the first argument is used; it must be a Scope3, and the second argument is
        // ignored.
        Scope3 scope = (Scope3)$this$single;
        return new CombinedState(((Tagged)scope.get(null, ClassKey.of(Tagged.class), null)), ((AnalyticsSettings)scope.get(null, ClassKey.of(AnalyticsSettings.class), null)), ((PopupWidgetController)scope.get(null, ClassKey.of(PopupWidgetController.class), null)));
    }
}
