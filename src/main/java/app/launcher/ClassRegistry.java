package app.launcher;

/**
 * A source of bindings by class: whether it can make the binding of a class, and making it.
 */
public interface ClassRegistry {
    boolean supports(Class cls);

    Binding create(Class cls);
}
