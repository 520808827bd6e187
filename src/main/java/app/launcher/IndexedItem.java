package app.launcher;

/**
 * An element Limiter modes 7, 11 and 12 order by index, ascending.
 */
public class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
