package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;

/**
 * A scope of the registry; the root scope resolves the bindings of every loaded module.
 */
public final class Scope3 {
    public final Koin _koin;
    public final Object scopeQualifier = ScopeRegistry.defaultMarker;

    public Scope3(Koin koin) {
        this._koin = koin;
    }

    // The instance bound to type (and qualifier, when not null), created with the parameters.
    public final Object get(Object qualifier, KClass type, Function0 parameters) {
        InstanceFactory factory = this._koin.registry.resolve(qualifier, type, this.scopeQualifier);
        if (factory == null) {
            throw new IllegalStateException("No definition found for type '" + type.getQualifiedName()
                    + "'" + (qualifier != null ? " and qualifier '" + qualifier + "'" : "") + ". Check your Modules configuration");
        }
        ParametersHolder params = parameters != null ? (ParametersHolder) parameters.invoke() : null;
        return factory.create(new Registry(this._koin, this, params));
    }

    // Callers also spell get as resolve.
    public final Object resolve(Object qualifier, KClass type, Function0 parameters) {
        return get(qualifier, type, parameters);
    }

    // And as instance (CalendarModuleFactory).
    public final Object instance(Object qualifier, KClass type, Function0 parameters) {
        return get(qualifier, type, parameters);
    }
}
