package app.launcher;

/**
 * The companion object of AppDependencies.
 */
public final class DependenciesCompanion {
}
