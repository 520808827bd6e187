/*
 * Looks up the Payload instance in the given Scope3 and returns its value field, as a two-argument
 * function of arity 2. The ParametersHolder argument is cast but never read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class FieldSelectorFunction extends NumberedBase implements Function2 {
    public static final FieldSelectorFunction INSTANCE = new FieldSelectorFunction();

    public FieldSelectorFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        // The lookup passes a null qualifier and null parameters, so it is keyed only by the
        // Payload class.
        return ((Payload) scope.get(null, ClassKey.get(Payload.class), null)).value;
    }
}
