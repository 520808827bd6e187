package app.launcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * One definition of the registry: the type it binds, the function that creates the instance
 * from a scope and its parameters, and its kind (1 = single, 2 = factory).
 */
public final class Binding {
    public final KClass primaryType;
    public final Function2 definition;
    public final int kind;
    public Object qualifier;
    public Object scopeQualifier = ScopeRegistry.defaultMarker;
    public List secondaryTypes = new ArrayList();
    /** Told of the instance when a single drops it (its onClose; none unless set). */
    public Callbacks callbacks = new Callbacks();

    public Binding(KClass primaryType, Function2 definition, int kind) {
        this.primaryType = primaryType;
        this.definition = definition;
        this.kind = kind;
    }
}
