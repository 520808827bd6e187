package app.launcher;

/**
 * Single-argument function whose result is always the suspended marker.
 */
public final class ConstantFunction extends NumberedBase implements UnaryFunction {
    public static final ConstantFunction instance = new ConstantFunction();

    public ConstantFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object objectType) {
        // The cast fails with ClassCastException for any other argument type.
        FunctionInput input = (FunctionInput) objectType;
        return CoroutineSingletons2.SUSPENDED;
    }
}
