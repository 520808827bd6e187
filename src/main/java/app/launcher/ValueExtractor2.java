package app.launcher;

public final class ValueExtractor2 extends NumberedBase implements Function1 {
    public static final ValueExtractor2 INSTANCE;

    static {
        ValueExtractor2 v = new ValueExtractor2();
        INSTANCE = v;
    }

    @Override
    public final Object invoke(Object param) {
        // Expects a pair whose first part is a LabeledEntry; any other input fails with
        // ClassCastException.
        Object label = ((LabeledEntry) ((kotlin.Pair) param).getFirst()).label;
        return label;
    }

    public ValueExtractor2() {
        super(1);
    }
}
