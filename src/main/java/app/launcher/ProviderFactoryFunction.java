/*
 * Two-argument singleton factory that builds an IconPackRepository. It casts the first argument to
 * Scope3 and resolves IconPackLoader from it by class key; the ParametersHolder argument is not
 * used.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class ProviderFactoryFunction extends Lambda implements Function2 {
    public static final ProviderFactoryFunction INSTANCE = new ProviderFactoryFunction();

    public ProviderFactoryFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new IconPackRepository((IconPackLoader) scope3.get(null, ClassKey.of(IconPackLoader.class), null));
    }
}
