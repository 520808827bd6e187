package app.launcher;

/**
 * An entry Limiter mode 4 orders by key.
 */
public class KeyedEntry {
    public final String key;

    public KeyedEntry(String key) {
        this.key = key;
    }
}
