package app.launcher;

/**
 * BackgroundTintView's Kotlin companion object; it holds no state.
 */
public final class BackgroundTintViewCompanion {
}
