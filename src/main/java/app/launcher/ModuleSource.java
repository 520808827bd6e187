package app.launcher;

/**
 * The module a LoaderKey loads from; callers only compare it by equals and hashCode.
 */
public interface ModuleSource {
}
