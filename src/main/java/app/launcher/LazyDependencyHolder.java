/*
 * Pairs a search engine factory with a LazyProvider built from a lambda that is handed this
 * holder.
 */
package app.launcher;

public final class LazyDependencyHolder {
    public final LazyProvider lazy;
    public final SearchEngine.Factory store;

    public LazyDependencyHolder(SearchEngine.Factory store) {
        this.store = store;
        LauncherSuspendLambda func = new LauncherSuspendLambda(23, this);
        this.lazy = new LazyProvider(func);
    }
}
