package app.launcher;

/**
 * The event ContentFilterCallback receives; callers only pass it on so far.
 */
public interface ContentFilter {
}
