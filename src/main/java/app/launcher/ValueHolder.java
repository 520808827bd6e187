package app.launcher;

public class ValueHolder {

    /**
     * Fixed at construction time and never reassigned.
     */
    public final ValueProvider value;

    public ValueHolder(final ValueProvider value) {
        this.value = value;
    }

    /** For a holder that keeps its own value instead of a provider (ValueHolder4). */
    protected ValueHolder() {
        this(null);
    }

    /** A resettable holder's first value (FeedStore.valueHolder's) and its current one. */
    public Object initialValue;
    public Object current;

    public void setValue(Object value) {
        this.current = value;
    }
}
