/*
 * Function2 singleton that builds the TaskParams that AbstractTask later reads its context and
 * registry from. Both values are resolved from the Scope3 passed as its first argument.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class TaskParamsFactory extends NumberedBase implements Function2 {

    public static final TaskParamsFactory INSTANCE = new TaskParamsFactory();

    public TaskParamsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Scope3 and the second a ParametersHolder, or these casts
        // throw ClassCastException.
        Scope3 scope = (Scope3) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        // DialogManager and LayoutState must both be resolvable in the scope.
        return new TaskParams(
                (DialogManager) scope.get(null, ClassKey.of(DialogManager.class), null),
                (LayoutState) scope.get(null, ClassKey.of(LayoutState.class), null));
    }
}
