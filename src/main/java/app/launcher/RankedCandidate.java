package app.launcher;

/**
 * A candidate Limiter mode 5 orders: preferred first, then lower rank, then its entry's name.
 */
public class RankedCandidate {
    public final NamedItem entry;
    public final boolean preferred;
    public final int rank;

    public RankedCandidate(NamedItem entry, boolean preferred, int rank) {
        this.entry = entry;
        this.preferred = preferred;
        this.rank = rank;
    }
}
