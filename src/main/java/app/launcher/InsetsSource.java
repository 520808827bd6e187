package app.launcher;

/**
 * A source of window insets, as {@link InsetsSettings} and the insets builders take it (a registry
 * type: callers hand it on).
 */
public interface InsetsSource {
}
