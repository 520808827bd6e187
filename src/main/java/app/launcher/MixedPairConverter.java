package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

/**
 * Builds a ShortcutItemSpec from the scope and ignores the parameters holder.
 */
public final class MixedPairConverter extends NumberedBase implements Function2 {

    public static final MixedPairConverter INSTANCE = new MixedPairConverter();

    public MixedPairConverter() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        // ItemParams and AppContextHolder must both be resolvable in the scope.
        return new ShortcutItemSpec(
                (ItemParams) scope.get(null, ClassKey.of(ItemParams.class), null),
                (AppContextHolder) scope.get(null, ClassKey.of(AppContextHolder.class), null));
    }
}
