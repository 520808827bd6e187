package app.launcher;

/**
 * An app list owner whose loader dependencies DialogContinuation kind 9 hands a changed package
 * set to.
 */
public class LoaderOwner {
    public final LoaderDependencies dependencies;

    public LoaderOwner(LoaderDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
