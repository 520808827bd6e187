package app.launcher;

/**
 * The "no value yet" marker: a holder compares its slot with it (INSTANCE, also read as value)
 * to tell an unset slot from a stored null. NonSerializableMemoizingSupplier puts it in place of
 * its delegate once the value is stored; it is never asked for a value.
 */
public final class Sentinel implements Supplier {
    public static final Sentinel INSTANCE = new Sentinel();
    public static final Object value = INSTANCE;

    private Sentinel() {
    }

    @Override
    public Object get() {
        throw new IllegalStateException("the value is already stored");
    }

    @Override
    public String toString() {
        return "UNINITIALIZED_VALUE";
    }
}
