package app.launcher;

/**
 * The registry's layout cache (LazyFactory kind 22 resolves it from the component's scope); the home scrollbar
 * (GridCallback) keeps one: the first list position of each section of its rows, in list order, and the length of the
 * track they were last laid out to (HomeActivityAction clears both when the rows change).
 */
public final class LayoutCache {
    public final java.util.LinkedHashMap<Section, Integer> entries = new java.util.LinkedHashMap<>();
    public float cachedExtent;
}
