package app.launcher;

/**
 * The instance LazyProvider2 memoizes and hands out as a ProvidedInstance.
 */
public final class InstanceSource implements ProvidedInstance {
}
