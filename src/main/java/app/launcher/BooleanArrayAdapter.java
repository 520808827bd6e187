package app.launcher;

/**
 * Adapter for boolean array fields; the shared INSTANCE is bound to the BOOL field type.
 */
public final class BooleanArrayAdapter extends ArrayAdapterBase {
    public static final BooleanArrayAdapter INSTANCE = new BooleanArrayAdapter();

    public BooleanArrayAdapter() {
        super(FieldType.BOOL);
    }

    @Override
    public final Object allocate() {
        // An empty array stands for an array of no elements.
        return new boolean[0];
    }

    @Override
    public final Object toBuilder(Object obj) {
        return new BooleanBuilder((boolean[]) obj);
    }

    @Override
    public final int size(Object obj) {
        return ((boolean[]) obj).length;
    }

    @Override
    public final void setAt(ArrayReader arrayReader, int i, Object obj, boolean z) {
        BooleanBuilder builder = (BooleanBuilder) obj;
        boolean bool = arrayReader.get(this.field, i);
        // The counter is incremented before the write; index is then read and advanced, so the
        // builder's array must already be large enough.
        Counter.increment(builder);
        boolean[] values = builder.values;
        int index = builder.index;
        builder.index = index + 1;
        values[index] = bool;
    }

    @Override
    public final void writeValues(ArrayWriter writer, Object array, int length) {
        boolean[] booleans = (boolean[]) array;
        // Writes only the first length elements; length must not exceed the array size.
        for (int i = 0; i < length; i++) {
            writer.set(this.field, i, booleans[i]);
        }
    }
}
