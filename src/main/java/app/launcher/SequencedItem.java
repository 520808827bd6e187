package app.launcher;

/**
 * An element Limiter mode 16 orders by sequence, ascending.
 */
public class SequencedItem {
    public final long sequence;

    public SequencedItem(long sequence) {
        this.sequence = sequence;
    }
}
