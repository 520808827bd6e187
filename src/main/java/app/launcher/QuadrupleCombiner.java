/*
 * A singleton two-argument factory that, given a scope, resolves AssistantIconSync, ProStore,
 * SettingsStore4 and IconPackStore and packs them into a Quadruple in that order.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class QuadrupleCombiner extends NumberedBase implements Function2 {
    public static final QuadrupleCombiner INSTANCE = new QuadrupleCombiner();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // Each lookup uses a class key with null qualifier and null parameters, so the scope must
        // provide all four types.
        return new Quadruple((AssistantIconSync) scope.get(null, ClassKey.of(AssistantIconSync.class), null), (ProStore) scope.get(null, ClassKey.of(ProStore.class), null), (SettingsStore4) scope.get(null, ClassKey.of(SettingsStore4.class), null), (IconPackStore) scope.get(null, ClassKey.of(IconPackStore.class), null));
    }

    public QuadrupleCombiner() {
        super(2);
    }
}
