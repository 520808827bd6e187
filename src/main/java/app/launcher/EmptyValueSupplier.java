package app.launcher;

public final class EmptyValueSupplier extends AbstractFunction implements CancelListener {

    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    /**
     * The arity of 0 matches get, which takes no arguments.
     */
    public EmptyValueSupplier() {
        super(0);
    }

    @Override
    public final Object get() {
        return UnitResult.INSTANCE;
    }

}
