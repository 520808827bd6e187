package app.launcher;

/**
 * A scored result Limiter mode 24 orders by score, highest first.
 */
public class ScoredResult {
    public final Double score;

    public ScoredResult(Double score) {
        this.score = score;
    }
}
