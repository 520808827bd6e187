package app.launcher;

/**
 * An element Limiter mode 1 orders by position, ascending.
 */
public class PositionedItem {
    public final int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}
