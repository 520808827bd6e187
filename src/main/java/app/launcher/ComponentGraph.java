/*
 * Gathers seventeen app services into one holder that never changes. The constructor copies each
 * argument into the public final field of the same name and does nothing else. An instance
 * therefore holds exactly what it was given, nulls included. Adding or removing a part means
 * changing the field list, the parameter list and every call that builds a graph together.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;

/** The 17 parts ComponentGraphFactory resolves from its scope, in its constructor's order. */
public final class ComponentGraph {
    /**
     * All fields are final and set once in the constructor, so the graph itself never changes
     * after it is built. Any change of state happens inside the objects it refers to.
     */
    public final AppSettings appSettings;
    public final FeatureFlags featureFlags;
    public final Clock clock;
    public final IconPackLoader iconPackLoader;
    public final ActionConstants actionConstants;
    public final AppMapHolder appMapHolder;
    public final ProStore proStore;
    public final AppRepository appRepository;
    public final Database database;
    public final SearchRepository searchRepository;
    public final SearchEngines searchEngines;
    public final LocationCache locationCache;
    public final MemoryCache memoryCache;
    public final AnalyticsTracker analyticsTracker;
    public final TimeProvider timeProvider;
    public final ConstantsHolder constantsHolder;
    public final NetworkMonitor networkMonitor;

    /**
     * No argument is checked or copied. The graph keeps the same references the caller passed, so
     * a service held here is the same instance as the one held elsewhere.
     */
    public ComponentGraph(AppSettings appSettings, FeatureFlags featureFlags, Clock clock, IconPackLoader iconPackLoader, ActionConstants actionConstants, AppMapHolder appMapHolder, ProStore proStore, AppRepository appRepository, Database database, SearchRepository searchRepository, SearchEngines searchEngines, LocationCache locationCache, MemoryCache memoryCache, AnalyticsTracker analyticsTracker, TimeProvider timeProvider, ConstantsHolder constantsHolder, NetworkMonitor networkMonitor) {
        this.appSettings = appSettings;
        this.featureFlags = featureFlags;
        this.clock = clock;
        this.iconPackLoader = iconPackLoader;
        this.actionConstants = actionConstants;
        this.appMapHolder = appMapHolder;
        this.proStore = proStore;
        this.appRepository = appRepository;
        this.database = database;
        this.searchRepository = searchRepository;
        this.searchEngines = searchEngines;
        this.locationCache = locationCache;
        this.memoryCache = memoryCache;
        this.analyticsTracker = analyticsTracker;
        this.timeProvider = timeProvider;
        this.constantsHolder = constantsHolder;
        this.networkMonitor = networkMonitor;
    }
}
