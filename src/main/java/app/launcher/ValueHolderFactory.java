/*
 * A two-argument factory function, shared through INSTANCE, that builds a new ValueHolder on each
 * invoke around the ValueProvider found in the given scope by class key.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ValueHolderFactory extends NumberedBase implements Function2 {
    public static final ValueHolderFactory INSTANCE = new ValueHolderFactory();

    public ValueHolderFactory() {
        // Arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The ValueProvider must be registered in the scope with no qualifier.
        return new ValueHolder((ValueProvider) scope3.get(null, ClassKey.get(ValueProvider.class), null));
    }
}
