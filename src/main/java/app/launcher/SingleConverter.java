/*
 * Function2 singleton that builds a SingleResult from the Flagged instance resolved through the
 * Scope3 passed as its first argument.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class SingleConverter extends NumberedBase implements Function2 {

    public static final SingleConverter INSTANCE = new SingleConverter();

    public SingleConverter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        // Flagged is looked up by its class key, with null for the other two arguments.
        return new SingleResult((Flagged) scope.get(null, ClassKey.of(Flagged.class), null));
    }
}
