package app.launcher;

/**
 * The search preferences dependency that OnboardingDependencies carries (DependencyFactory's second
 * kind builds it from nine services); no member is called through this type.
 */
public class Preferences implements QueryRepository {
    // The source a search query carries (SearchQuery.source): this repository itself.
    @Override
    public Object getSource() {
        return this;
    }

    /** DependencyFactory's parts; null when built with none. */
    public Settings settings;
    public kotlin.Lazy scope;
    public Clock clock;
    public Analytics analytics;
    public Cache cache;
    public Search search;
    public Sync sync;
    public Sound sound;
    public Theme theme;

    public Preferences() {
    }

    /** DependencyFactory's other kind: nine parts, the second made on first use. */
    public Preferences(Settings settings, kotlin.Lazy scope, Clock clock, Analytics analytics, Cache cache, Search search, Sync sync,
            Sound sound, Theme theme) {
        this.settings = settings;
        this.scope = scope;
        this.clock = clock;
        this.analytics = analytics;
        this.cache = cache;
        this.search = search;
        this.sync = sync;
        this.sound = sound;
        this.theme = theme;
    }
}
