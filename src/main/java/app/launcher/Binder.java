package app.launcher;

/**
 * Binds one argument of a BindableQuery to its placeholder; the query holds one per placeholder.
 */
public interface Binder {
}
