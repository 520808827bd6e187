package app.launcher;

import java.util.ArrayList;

import org.koin.core.parameter.ParametersHolder;

/**
 * Creates the instances of one binding, in the scope and with the parameters of a context.
 */
public abstract class InstanceFactory {
    public final Binding binding;

    public InstanceFactory(Binding binding) {
        this.binding = binding;
    }

    public abstract Object create(Registry context);

    public abstract void drop();

    public final Object createInstance(Registry context) {
        ParametersHolder params = context.params != null ? context.params : new ParametersHolder(new ArrayList(), null);
        return this.binding.definition.invoke(context.scope, params);
    }
}
