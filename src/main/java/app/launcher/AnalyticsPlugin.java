package app.launcher;

/** A component of the analytics host: checks that the host is set up and that analytics runs before it works. */
public abstract class AnalyticsPlugin extends TimedComponent {
    public final AnalyticsHost host;

    public AnalyticsPlugin(AnalyticsHost host) {
        super(host);
        this.host = host;
    }

    public abstract boolean isAnalyticsEnabled();

    public final void ensureInitialized() {
        if (host == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void ensureEnabled() {
        // A plugin that reports analytics on needs the host's config on too.
        if (isAnalyticsEnabled() && !host.config.isEnabled()) {
            throw new IllegalStateException("Analytics is not enabled");
        }
    }
}
