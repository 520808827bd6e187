/*
 * Factory function that builds a HomeRoute around the SourceSpec it resolves from the scope passed
 * as its first argument.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class HomeRouteFactory extends NumberedBase implements Function2 {
    public static final HomeRouteFactory INSTANCE = new HomeRouteFactory();

    public HomeRouteFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Scope3 scope = (Scope3) p0;
        ParametersHolder parameterValues = (ParametersHolder) p1;
        // The lookup passes no qualifier and no parameters, and the ParametersHolder argument is
        // never read.
        return new HomeRoute((SourceSpec) scope.get(null, ClassKey.of(SourceSpec.class), null));
    }
}
