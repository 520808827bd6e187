package app.launcher;

/**
 * The item-scoped custom parameters flag holder as LazyValue supplies it (ScopedParamFlags).
 */
public interface ScopedParams {
}
