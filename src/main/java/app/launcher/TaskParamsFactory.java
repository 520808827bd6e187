package app.launcher;

/**
 * Builds TaskParams from the scope and ignores the parameters holder.
 */
public final class TaskParamsFactory extends NumberedBase implements Function2 {

    public static final TaskParamsFactory INSTANCE = new TaskParamsFactory();

    public TaskParamsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder holder = (ParametersHolder) obj2;
        // AppContext and LayoutState must both be resolvable in the scope.
        return new TaskParams(
                (AppContext) scope.get(null, ClassKey.of(AppContext.class), null),
                (LayoutState) scope.get(null, ClassKey.of(LayoutState.class), null));
    }
}
