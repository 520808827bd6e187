package app.launcher;

/**
 * Holds an adapter whose owner is read back by animation listeners.
 */
public final class AdapterHolder {
    public final Object adapter;

    public AdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
