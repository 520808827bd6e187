/*
 * Returns a transport backend by name, building each one through a factory from
 * BackendFactoryLoader and caching it, so later calls with the same name get the same instance.
 * getBackend is synchronized, so the cache check, creation and insert run as one step per name.
 */
package app.launcher;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
	
	public final BackendConfig config;
	public final BackendFactoryLoader factoryLoader;
	public final HashMap backendCache = new HashMap();
	
	public final synchronized TransportBackend getBackend(String name) {
		if (backendCache.containsKey(name)) {
			return (TransportBackend) backendCache.get(name);
		}
		
		CctBackendFactory factory = factoryLoader.loadFactory(name);
		// With no factory for the name it returns null and caches nothing, so the next call tries
		// loading again.
		if (factory == null) {
			return null;
		}
		
		BackendConfig c = this.config;
		// Each backend gets the registry's context, settings and cache plus its own requested
		// name.
		BackendContext ctx = new BackendContext(c.context, c.settings, c.cache, name);
		TransportBackend backend = factory.create(ctx);
		backendCache.put(name, backend);
		return backend;
	}
	
	public BackendRegistry(Context context, BackendConfig config) {
		this.factoryLoader = new BackendFactoryLoader(context);
		this.config = config;
	}
	
}
