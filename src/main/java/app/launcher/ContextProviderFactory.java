/*
 * Koin factory function that builds a ContextProvider for a scope.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class ContextProviderFactory extends NumberedBase implements Function2 {
    public static final ContextProviderFactory INSTANCE = new ContextProviderFactory();

    public ContextProviderFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder injectionParams = (ParametersHolder) obj2;
        // The Context and ContextDependency are both fetched from the given scope by class key and
        // passed straight to the ContextProvider constructor.
        return new ContextProvider((Context) scope3.get(null, ClassKey.of(Context.class), null), (ContextDependency) scope3.get(null, ClassKey.of(ContextDependency.class), null));
    }
}
