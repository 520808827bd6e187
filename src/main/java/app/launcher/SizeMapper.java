/*
 * A factory that builds a TrackerHolder around the AnalyticsTracker fetched from the Scope3 given
 * as the first argument, while the second argument is cast to ParametersHolder. It is reused
 * through the shared INSTANCE.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class SizeMapper extends NumberedBase implements Function2 {
    public static final SizeMapper INSTANCE = new SizeMapper();

    public SizeMapper() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope3 dependencyScope = (Scope3) scope;
        ParametersHolder parameters = (ParametersHolder) params;
        return new app.launcher.TrackerHolder((AnalyticsTracker) dependencyScope.get(null, ClassKey.of(AnalyticsTracker.class), null));
    }
}
