package app.launcher;

/**
 * A group Limiter mode 9 orders by count, largest first.
 */
public class CountedGroup {
    public final int count;

    public CountedGroup(int count) {
        this.count = count;
    }
}
