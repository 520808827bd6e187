package app.launcher;

/**
 * An element Limiter mode 23 orders by date, earliest first.
 */
public class DatedItem {
    public final long date;

    public DatedItem(long date) {
        this.date = date;
    }
}
