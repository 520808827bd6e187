package app.launcher;

/**
 * The type of `DotsSettings.Companion` (its Kotlin companion object; callers only touch it, as R8 left it).
 */
public final class DotsSettingsCompanion {
}
