package app.launcher;

/**
 * The registry's layout cache (LazyFactory kind 22 resolves it from the component's scope); no file reads a member of it.
 */
public final class LayoutCache {
}
