/*
 * A two-argument factory that pulls the Context out of the given scope and wraps it in a new
 * ContextWrapperService on every call.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ContextServiceFactory extends NumberedBase implements Function2 {
    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        // The lookup is keyed only by the Context class, with no qualifier and no parameters.
        ContextWrapperService contextWrapperService = new ContextWrapperService((Context) scope.get(null, ClassKey.of(Context.class), null));
        return contextWrapperService;
    }
}
