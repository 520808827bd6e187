/*
 * Shared Function2 that builds a ProviderPair from the SettingsHolder and ProStore fetched from
 * the Scope3 passed as its first argument; the second argument is cast but not read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class PairFactory extends NumberedBase implements Function2 {
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$singleOf, Object params) {
        Scope3 $this$single = (Scope3) $this$singleOf;
        ParametersHolder it = (ParametersHolder) params;
        // Both dependencies are fetched by class with null for the other arguments, in the order
        // the ProviderPair constructor takes them.
        return new ProviderPair((SettingsHolder) $this$single.get(null, ClassKey.create(SettingsHolder.class), null), (ProStore) $this$single.get(null, ClassKey.create(ProStore.class), null));
    }
}
