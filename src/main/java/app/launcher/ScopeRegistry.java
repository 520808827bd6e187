/*
 * Holds the scopes of one Koin instance: a set of scope markers seeded with the default marker,
 * and a map of scopes by id seeded with the root scope under "_root_".
 */
package app.launcher;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopeRegistry {
    public static final DefaultMarker defaultMarker = new DefaultMarker();
    public final Koin _koin;
    public final HashSet scopes;
    public final ConcurrentHashMap scopeMap;
    public final Scope3 rootScope;

    public ScopeRegistry(Koin _koin) {
        this._koin = _koin;
        this.scopes = new HashSet<>();
        this.scopeMap = new ConcurrentHashMap<>();
        DefaultMarker marker = ScopeRegistry.defaultMarker;
        this.rootScope = new Scope3(_koin);
        this.scopes.add(marker);
        this.scopeMap.put("_root_", this.rootScope);
    }

    public final void close() {
        // Removes the root entry too, though the rootScope field still refers to it.
        this.scopeMap.clear();
        this.scopes.clear();
    }
}
