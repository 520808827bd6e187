package app.launcher;

/**
 * DragHandleTutorialItem's Kotlin companion object; it holds no state.
 */
public final class DragHandleTutorialItemCompanion {
}
