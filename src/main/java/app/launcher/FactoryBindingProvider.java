package app.launcher;

/**
 * The factory of a binding of kind 2: every create runs the definition again, so each lookup gets the
 * instance the definition gives at that time.
 */
public final class FactoryBindingProvider extends InstanceFactory {
    public FactoryBindingProvider(Binding binding) {
        super(binding);
    }

    @Override
    public final Object create(Registry context) {
        return createInstance(context);
    }

    /** A factory keeps no instance, so there is none to drop. */
    @Override
    public final void drop() {
    }
}
