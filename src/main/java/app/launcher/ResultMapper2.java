/*
 * Definition function that takes a Scope3 and its parameters, resolves a DiModuleF from the scope,
 * and wraps it in a ValueHolder2.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ResultMapper2 extends NumberedBase implements Function2 {
    public static final ResultMapper2 INSTANCE = new ResultMapper2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 single = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // The parameters are ignored, and each call returns a new ValueHolder2 around the resolved
        // dependency.
        return new ValueHolder2((DiModuleF) single.resolve(null, ClassKey.of(DiModuleF.class), null));
    }

    public ResultMapper2() {
        super(2);
    }
}
