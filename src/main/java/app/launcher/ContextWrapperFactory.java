/*
 * A singleton two-argument factory that builds a SettingsLoader. It resolves the Context from the
 * given Scope3 by its class key and passes it to the loader's constructor.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ContextWrapperFactory extends NumberedBase implements Function2 {

    public static final ContextWrapperFactory INSTANCE;

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope3 scope = (Scope3) object;
        ParametersHolder typedValue = (ParametersHolder) object2;
        return new SettingsLoader((Context) scope.get(null, ClassKey.of(Context.class), null));
    }

    static {
        ContextWrapperFactory launchersuspendlambda = new ContextWrapperFactory();
        INSTANCE = launchersuspendlambda;
    }

    public ContextWrapperFactory() {
        // The 2 matches the two arguments that invoke takes.
        super(2);
    }
}
