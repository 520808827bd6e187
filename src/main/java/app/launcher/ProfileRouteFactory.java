/*
 * Factory function that builds a ProfileRoute around the ProStore resolved from the scope given as
 * its first argument.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ProfileRouteFactory extends NumberedBase implements Function2 {
    public static final ProfileRouteFactory INSTANCE = new ProfileRouteFactory();

    public ProfileRouteFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Scope3 scope = (Scope3) p0;
        ParametersHolder parameterValues = (ParametersHolder) p1;
        // Only the scope lookup feeds the route. The ParametersHolder argument is cast but never
        // consulted.
        return new ProfileRoute((ProStore) scope.get(null, ClassKey.of(ProStore.class), null));
    }
}
