package app.launcher;

/**
 * The registry factory of a single that keeps its instance itself (SingleInstanceProvider): the
 * registry's create hands out the kept instance (getInstance) and its drop forgets it
 * (clearInstance); peekInstance makes a new instance from the binding's definition.
 */
public abstract class SingleInstanceBase extends InstanceFactory {

    public SingleInstanceBase(Binding binding) {
        super(binding);
    }

    public abstract Object getInstance(Registry context);

    public abstract void clearInstance();

    /** A new instance from the binding's definition, in the context's scope and parameters. */
    public Object peekInstance(Registry context) {
        return createInstance(context);
    }

    @Override
    public final Object create(Registry context) {
        return getInstance(context);
    }

    @Override
    public final void drop() {
        clearInstance();
    }
}
