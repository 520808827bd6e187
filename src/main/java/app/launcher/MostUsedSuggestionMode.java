package app.launcher;

/**
 * The suggestions mode that fills the row with the most used apps (LauncherSettings.suggestionMode).
 */
public final class MostUsedSuggestionMode {
}
