package app.launcher;

import android.content.Context;

/**
 * Builds a ContextProvider from the Context and ContextDependency found in the given scope.
 */
public final class ContextProviderFactory extends NumberedBase implements BinaryFunction {
    public static final ContextProviderFactory INSTANCE = new ContextProviderFactory();

    public ContextProviderFactory() {
        // The 2 matches the two arguments taken by invoke.
        super(2);
    }

    @Override // app.launcher.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        // The injection parameters are cast but not used.
        InjectionParams injectionParams = (InjectionParams) obj2;
        return new ContextProvider((Context) scope3.get(null, ClassRefs.of(Context.class), null), (ContextDependency) scope3.get(null, ClassRefs.of(ContextDependency.class), null));
    }
}
