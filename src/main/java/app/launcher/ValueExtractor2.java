package app.launcher;

public final class ValueExtractor2 extends NumberedBase implements Mapper {
    public static final ValueExtractor2 INSTANCE;

    static {
        ValueExtractor2 v = new ValueExtractor2();
        INSTANCE = v;
    }

    @Override
    public final Object invoke(Object param) {
        // Expects an HourlyBounds whose entry is a LabeledEntry; any other input fails with
        // ClassCastException.
        Object label = ((LabeledEntry) ((HourlyBounds) param).entry).label;
        return label;
    }

    public ValueExtractor2() {
        super(1);
    }
}
