package app.launcher;

public final class ValueHolder {

    /**
     * Fixed at construction time and never reassigned.
     */
    public final ValueProvider value;

    public ValueHolder(final ValueProvider value) {
        this.value = value;
    }

}
