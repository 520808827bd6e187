package app.launcher;

/**
 * An element Limiter orders by score (mode 6) or weight (mode 20), highest first.
 */
public class ScoredItem {
    public final double score;
    public final double weight;

    public ScoredItem(double score, double weight) {
        this.score = score;
        this.weight = weight;
    }
}
