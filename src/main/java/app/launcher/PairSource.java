package app.launcher;

/**
 * Untyped pair that a PairHolder reads, casting each element.
 */
public final class PairSource {
    public final Object first;
    public final Object label;

    public PairSource(Object first, Object label) {
        this.first = first;
        this.label = label;
    }
}
