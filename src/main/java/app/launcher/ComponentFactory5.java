/*
 * Koin-style factory for AnalyticsDelegate: invoke casts its first argument to Scope3, takes
 * SettingsStore5 from it and wraps it in a new delegate, ignoring the parameters.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class ComponentFactory5 extends NumberedBase implements Function2 {
    /**
     * Shared single instance, since invoke keeps no state between calls.
     */
    public static final ComponentFactory5 INSTANCE = new ComponentFactory5();

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope3 factoryScope = (Scope3) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        return new AnalyticsDelegate((SettingsStore5) (factoryScope.get(null, ClassKey.of(SettingsStore5.class), null)));
    }

    public ComponentFactory5() {
        super(2);
    }
}
