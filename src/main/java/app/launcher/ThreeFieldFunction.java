/*
 * Resolves ItemParams, AppContextHolder and IconStore from the given Scope3 and returns a new
 * ItemBundle built from them in that order, as a two-argument function of arity 2. The
 * ParametersHolder argument is not read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ThreeFieldFunction extends NumberedBase implements Function2 {
    public static final ThreeFieldFunction INSTANCE = new ThreeFieldFunction();

    public ThreeFieldFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        // Each lookup uses a null qualifier and null parameters, keyed only by class.
        return new ItemBundle((ItemParams) scope.get(null, ClassKey.get(ItemParams.class), null), (AppContextHolder) scope.get(null, ClassKey.get(AppContextHolder.class), null), (IconStore) scope.get(null, ClassKey.get(IconStore.class), null));
    }
}
