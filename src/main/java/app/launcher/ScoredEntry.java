package app.launcher;

/**
 * An entry Limiter mode 15 orders by score, highest first.
 */
public class ScoredEntry {
    public final double score;

    public ScoredEntry(double score) {
        this.score = score;
    }
}
