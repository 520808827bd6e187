package app.launcher;

/**
 * Builds a SizeSpec from the scope and ignores the parameters holder.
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
        // ItemParams and ContextHolder must both be resolvable in the scope.
        return new SizeSpec(
                (ItemParams) scope.get(null, ClassKey.of(ItemParams.class), null),
                (ContextHolder) scope.get(null, ClassKey.of(ContextHolder.class), null));
    }
}
