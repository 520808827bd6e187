package app.launcher;

/**
 * Shared no-argument function that always returns DefaultResult.INSTANCE.
 */
public final class ConstantSupplier extends AbstractFunction1 implements NoArgFunction {
    public static final ConstantSupplier INSTANCE = new ConstantSupplier();

    public ConstantSupplier() {
        super(0);
    }

    @Override
    public final Object getValue() {
        return DefaultResult.INSTANCE;
    }
}
