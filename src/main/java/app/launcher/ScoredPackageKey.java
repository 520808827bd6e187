package app.launcher;

/**
 * A package (under one user) with the score WidgetUsageRanker gives its widgets; Limiter mode 24 orders these,
 * highest score first.
 */
public final class ScoredPackageKey extends ScoredResult {
    public final PackageKey key;

    public ScoredPackageKey(PackageKey key, double score) {
        super(score);
        this.key = key;
    }
}
