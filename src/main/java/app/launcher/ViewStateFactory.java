/*
 * Definition function for a Koin-style container. invoke casts its first argument to Scope3, asks
 * that scope for a StateRepository by its class key, and returns a new ViewStateHolder built
 * around that repository.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class ViewStateFactory extends NumberedBase
        implements Function2 {
    /**
     * The factory holds no state, so one shared instance serves every resolution.
     */
    public static final ViewStateFactory instance =
            new ViewStateFactory();

    public ViewStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope3 s = (Scope3) scope;
        ParametersHolder ph = (ParametersHolder) params;
        StateRepository dep =
                (StateRepository) s.get(
                        null,
                        ClassKey.forClass(StateRepository.class),
                        null
                );
        // A new holder is made on each call, even when the scope returns the same repository.
        return new ViewStateHolder(dep);
    }
}
