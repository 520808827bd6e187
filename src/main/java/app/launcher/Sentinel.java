package app.launcher;

/**
 * The "no value yet" marker: a holder compares its slot with it (INSTANCE, also read as value)
 * to tell an unset slot from a stored null.
 */
public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
    public static final Object value = INSTANCE;

    private Sentinel() {
    }

    @Override
    public String toString() {
        return "UNINITIALIZED_VALUE";
    }
}
