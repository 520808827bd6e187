package app.launcher;

/**
 * AppOptionsSheet's Kotlin companion object (AppOptionsSheet.Companion); the sheet's static helper
 * (createCircularReveal) stands on the sheet itself.
 */
public final class AppOptionsSheetCompanion {
}
