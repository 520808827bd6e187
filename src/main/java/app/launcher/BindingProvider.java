package app.launcher;

/**
 * The factory of a single: the first create makes the instance, later ones return it.
 */
public final class BindingProvider extends InstanceFactory {
    private Object value;

    public BindingProvider(Binding binding) {
        super(binding);
    }

    @Override
    public final synchronized Object create(Registry context) {
        if (this.value == null) {
            this.value = createInstance(context);
        }
        return this.value;
    }

    @Override
    public final synchronized void drop() {
        this.value = null;
    }
}
