package app.launcher;

/**
 * Factory that resolves four dependencies from the scope and wraps them in a Quadruple, in the
 * order the constructor expects; the parameters are not used.
 */
public final class QuadrupleCombiner extends NumberedBase implements Function2 {
    public static final QuadrupleCombiner INSTANCE = new QuadrupleCombiner();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyScope scope = (DependencyScope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new Quadruple((AssistantIconSync) scope.get(null, Reflection.typeOf(AssistantIconSync.class), null), (ProStore) scope.get(null, Reflection.typeOf(ProStore.class), null), (ConfigStore) scope.get(null, Reflection.typeOf(ConfigStore.class), null), (IconPackStore) scope.get(null, Reflection.typeOf(IconPackStore.class), null));
    }

    public QuadrupleCombiner() {
        // 2 matches the two arguments of invoke.
        super(2);
    }
}
