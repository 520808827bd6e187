package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

/**
 * A stateless two-argument factory that builds an AppContextHolder from the Context resolved in the
 * given scope.
 */
public final class ContextProvider2 extends NumberedBase implements Function2 {
    public static final ContextProvider2 INSTANCE = new ContextProvider2();

    public ContextProvider2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The parameters argument is not used. Only the scope's Context binding is needed.
        return new AppContextHolder((Context) scope3.resolve(null, ClassKey.of(Context.class), null));
    }
}
