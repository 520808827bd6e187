package app.launcher;

import java.util.ArrayDeque;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;

/**
 * A scope of the registry; the root scope resolves the bindings of every loaded module.
 */
public final class Scope3 {
    public final Koin _koin;
    public final Object scopeQualifier = ScopeRegistry.defaultMarker;
    /** Set when the scope is closed (StateMachineTask's clean-up). */
    public boolean cleaned;
    /** The scope's close callbacks, run and cleared when it closes. */
    public final ArrayList pending = new ArrayList();
    /** The parameters of the instances being created, innermost first (a definition reads the top one). */
    public final ArrayDeque stack = new ArrayDeque();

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
        if (params == null) {
            return factory.create(new Registry(this._koin, this, null));
        }
        synchronized (this.stack) {
            this.stack.push(params);
        }
        try {
            return factory.create(new Registry(this._koin, this, params));
        } finally {
            synchronized (this.stack) {
                this.stack.remove(params);
            }
        }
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
