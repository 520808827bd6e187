package app.launcher;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A module: the factories of its bindings by index key, and those created when the registry
 * starts.
 */
public final class ComponentRegistry {
    public final boolean createdAtStart;
    public final HashSet eagerInstances = new HashSet();
    public final HashMap mappings = new HashMap();

    public ComponentRegistry(boolean createdAtStart) {
        this.createdAtStart = createdAtStart;
    }

    public final boolean shouldRegister() {
        return this.createdAtStart;
    }

    public final void register(BindingProvider provider) {
        this.eagerInstances.add(provider);
    }

    // Indexes the factory under its binding's type and each secondary type.
    public final void registerAlways(InstanceFactory factory) {
        Binding binding = factory.binding;
        this.mappings.put(Registry.indexKey(binding.primaryType, binding.qualifier, binding.scopeQualifier), factory);
        for (Object type : binding.secondaryTypes) {
            this.mappings.put(Registry.indexKey((kotlin.reflect.KClass) type, binding.qualifier, binding.scopeQualifier), factory);
        }
    }
}
