/*
 * Turns a backend name into a new CctBackendFactory in two steps: a map from backend name to
 * factory class name, read from the discovery service's manifest meta-data through the context's
 * PackageManager, and a reflective construction of that class. The map is kept in a field after
 * the first lookup, so later calls only consult the map and use reflection.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the backend factory registered for a name: the transport's discovery service carries meta-data
 * keys "backend:" plus a factory class, each valued with a comma list of backend names. The map is read
 * once; a name with no entry, or a class that can't be made, gives null.
 */
public final class BackendFactoryLoader {
    static final String DISCOVERY_SERVICE = "com.google.android.datatransport.runtime.backends.TransportBackendDiscovery";

    public final Context context;
    private Map<String, String> backends;

    public BackendFactoryLoader(Context context) {
        this.context = context;
    }

    public final CctBackendFactory loadFactory(String name) {
        String className = backends().get(name);
        if (className == null) {
            return null;
        }
        try {
            // Each call makes a new instance; the class must subclass CctBackendFactory and have a
            // no-argument constructor.
            return Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // A class that is absent, of the wrong type or whose constructor fails gives null, the
            // same as an unregistered name.
            return null;
        }
    }

    private Map<String, String> backends() {
        // An empty result is cached too, so a missing service is looked up only once.
        if (backends == null) {
            Bundle metaData = null;
            PackageManager packageManager = context.getPackageManager();
            try {
                if (packageManager != null) {
                    ServiceInfo info = packageManager.getServiceInfo(new ComponentName(context, DISCOVERY_SERVICE), PackageManager.GET_META_DATA);
                    metaData = info != null ? info.metaData : null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                metaData = null;
            }
            if (metaData == null) {
                backends = Collections.emptyMap();
            } else {
                Map<String, String> map = new HashMap<>();
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps empty parts, which the trim and isEmpty check then
                        // drop: "cct, x ," yields the names cct and x.
                        for (String part : ((String) value).split(",", -1)) {
                            String backendName = part.trim();
                            if (!backendName.isEmpty()) {
                                map.put(backendName, key.substring("backend:".length()));
                            }
                        }
                    }
                }
                backends = map;
            }
        }
        return backends;
    }
}
