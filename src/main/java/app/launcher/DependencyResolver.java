/*
 * Koin factory that builds a ScopedPair from a DialogManager and a Tagged, each looked up in the
 * given Scope3 by class key with no qualifier or parameters; the ParametersHolder argument is
 * unused.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class DependencyResolver extends NumberedBase implements Function2 {
    public static final DependencyResolver INSTANCE = new DependencyResolver();

    public DependencyResolver() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope3 scope3 = (Scope3) o;
        ParametersHolder it = (ParametersHolder) o1;
        return new ScopedPair(
                (DialogManager) scope3.get(null, ClassKey.of(DialogManager.class), null),
                (Tagged) scope3.get(null, ClassKey.of(Tagged.class), null)
        );
    }
}
