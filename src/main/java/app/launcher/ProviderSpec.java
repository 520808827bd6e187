package app.launcher;

/**
 * A provider specification identified by its variant (ProviderConstants shares variant 2).
 */
public final class ProviderSpec {
    public final int variant;

    public ProviderSpec(int variant) {
        this.variant = variant;
    }
}
