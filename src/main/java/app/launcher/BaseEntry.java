package app.launcher;

/**
 * An entry identified by its id and name.
 */
public class BaseEntry {
    public final int id;
    public final String name;

    public BaseEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
