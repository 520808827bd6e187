package app.launcher;

/** The room an overlay (ActionContextBase) has in its host's view; WindowInsetsInfo measures it. */
public interface InsetsState {
}
