package app.launcher;

public final class StubFactory extends AbstractFunction implements Function2 {
    public static final StubFactory INSTANCE = new StubFactory();

    public StubFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object m1) {
        Scope3 scope3 = (Scope3) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) m1;
        // Both arguments are cast but unused; each call builds a new ActivityNavigator.
        return new ActivityNavigator();
    }
}
