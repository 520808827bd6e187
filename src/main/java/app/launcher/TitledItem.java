package app.launcher;

/**
 * An element Limiter mode 14 orders by title.
 */
public class TitledItem {
    public final String title;

    public TitledItem(String title) {
        this.title = title;
    }
}
