/*
 * Builds a NotificationDotsRecord from a dependency scope. invoke casts its first argument to
 * Scope3, fetches DotsInfo, KeyHandler, FeatureFlags and DiModuleE by class key, and passes them
 * in that order to the constructor. The function keeps no state, so the shared INSTANCE can be
 * reused.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;

public final class StateFactory extends Lambda implements Function2 {
    public static final StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
        // Declares an arity of two, matching the two arguments invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new NotificationDotsRecord((DotsInfo) scope3.get(null, ClassKey.keyOf(DotsInfo.class), null), (KeyHandler) scope3.get(null, ClassKey.keyOf(KeyHandler.class), null), (FeatureFlags) scope3.get(null, ClassKey.keyOf(FeatureFlags.class), null), (DiModuleE) scope3.get(null, ClassKey.keyOf(DiModuleE.class), null));
    }
}
