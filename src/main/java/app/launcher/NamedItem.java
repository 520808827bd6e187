package app.launcher;

/**
 * An element Limiter's default mode orders by name.
 */
public class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
