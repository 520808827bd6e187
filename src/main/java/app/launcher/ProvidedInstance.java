package app.launcher;

/**
 * The type LazyProvider2 hands out (its InstanceSource).
 */
public interface ProvidedInstance {
}
