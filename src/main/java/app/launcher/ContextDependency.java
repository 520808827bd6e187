package app.launcher;

/**
 * The dependency ContextProviderFactory resolves by class from the scope; no file reads a member
 * of it yet.
 */
public final class ContextDependency {
}
