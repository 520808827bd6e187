package app.launcher;

/** Whether the analytics host collects events. */
public final class AnalyticsConfig {
    public volatile boolean enabled;

    public AnalyticsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
