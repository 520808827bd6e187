package app.launcher;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;

/**
 * The instance registry of a Koin (owner): the factories by index key, and the eager ones that
 * wait for createEagerInstances. A Registry with a scope is the context that a factory creates
 * its instance in.
 */
public final class Registry {
    public final Koin owner;
    public final Scope3 scope;
    public final ParametersHolder params;
    public final HashMap entries = new HashMap();
    public final ConcurrentHashMap instances = new ConcurrentHashMap();

    public Registry(Koin owner) {
        this(owner, null, null);
    }

    public Registry(Koin owner, Scope3 scope, ParametersHolder params) {
        this.owner = owner;
        this.scope = scope;
        this.params = params;
    }

    // For example "android.content.Context::_root_" for an unqualified binding of the root scope.
    public static String indexKey(KClass type, Object qualifier, Object scopeQualifier) {
        return JvmClassMappingKt.getJavaClass(type).getName() + ':' + (qualifier != null ? qualifier : "") + ':' + scopeQualifier;
    }

    public final void loadModule(ComponentRegistry module, boolean allowOverride) {
        for (Object entry : module.mappings.entrySet()) {
            Map.Entry mapping = (Map.Entry) entry;
            if (!allowOverride && this.instances.containsKey(mapping.getKey())) {
                throw new IllegalStateException("Already existing definition for " + mapping.getKey());
            }
            this.instances.put(mapping.getKey(), mapping.getValue());
        }
        for (Object factory : module.eagerInstances) {
            this.entries.put(factory.hashCode(), factory);
        }
    }

    public final InstanceFactory resolve(Object qualifier, KClass type, Object scopeQualifier) {
        return (InstanceFactory) this.instances.get(indexKey(type, qualifier, scopeQualifier));
    }

    public final void close() {
        for (Object factory : new HashSet(this.instances.values())) {
            ((InstanceFactory) factory).drop();
        }
        this.instances.clear();
        this.entries.clear();
    }
}
