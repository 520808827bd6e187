package app.launcher;

/**
 * ClockWidget's Kotlin companion object; it holds no state.
 */
public final class ClockWidgetCompanion {
}
