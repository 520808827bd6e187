package app.launcher;

/**
 * A value to keep: the store it goes to, its data and the key it is kept under
 * (forwardingContinuation saves it).
 */
public final class LauncherModel2 {
    public final KeyedStore store;
    public final Object data;
    public final String key;

    public LauncherModel2(KeyedStore store, Object data, String key) {
        this.store = store;
        this.data = data;
        this.key = key;
    }
}
