/*
 * Factory function that builds a new ServiceProvider on each call, injecting the ServiceType
 * resolved from the scope passed as the first argument; instance holds one shared factory.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ServiceProviderFactory extends NumberedBase implements Function2 {
    public static final ServiceProviderFactory instance = new ServiceProviderFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Scope3, or the cast fails.
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new ServiceProvider((ServiceType) scope3.get(null, ClassKey.of(ServiceType.class), null));
    }

    public ServiceProviderFactory() {
        super(2);
    }
}
