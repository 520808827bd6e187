package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A stateless factory that builds the registry's Holder from the DatabaseDependencies resolved in the scope (ModuleRegistrar
 * binds it for Holder).
 */
public final class HolderFactory extends NumberedBase implements Function2 {
    public static final HolderFactory INSTANCE = new HolderFactory();

    public HolderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        // The parameters argument is ignored. The dependency comes from the scope alone.
        return new Holder((DatabaseDependencies) scope3.resolve(null, ClassKey.of(DatabaseDependencies.class), null));
    }

    /**
     * A registry definition over one scope holder made up front (OnboardingViewLambda kind 5, a Koin-style
     * (scope, parameters) definition): every resolution answers that same holder.
     */
    public static CoroutineScopeHolder create(CoroutineScopeHolder holder) {
        return holder;
    }
}
